// Stand-in for SmartRefreshLayout ClassicsHeader: a text header shown while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Fixed text here; the library's ClassicsHeader retitles itself with each refresh state.
        setText("正在刷新...");
    }

    public ClassicsHeader setAccentColor(int accentColor) {
        setTextColor(accentColor);
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }
}
