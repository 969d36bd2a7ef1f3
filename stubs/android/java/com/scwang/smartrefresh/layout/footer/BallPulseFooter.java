// Stand-in for SmartRefreshLayout BallPulseFooter: a load-more spinner footer (load-more is never started here).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends ProgressBar {

    public BallPulseFooter(Context context) {
        super(context);
        setIndeterminate(true);
    }

    /**
     * The footer is never pulled into view here, so the style has nothing to shape.
     */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
        return this;
    }
}
