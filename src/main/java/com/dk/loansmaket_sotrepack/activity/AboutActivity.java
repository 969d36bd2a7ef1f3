/*
 * Sets a fixed title and a back icon in the title bar, then inflates the about layout into the
 * inherited content frame; nothing is loaded from the network.
 */
package com.dk.loansmaket_sotrepack.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.base.BaseNetActivity;

public class AboutActivity extends BaseNetActivity {

    private Unbinder binder;

    @Override
    public void initTitle() {
        initTitleBar("关于米贝壳");
        initLeftBar(R.drawable.back);
    }

    @Override
    public void addView() {
        View mView = View.inflate(this, R.layout.about_activity, null);
        binder = ButterKnife.bind(this, mView);
        mFrameContent.addView(mView);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the activity being destroyed before addView ran and bound the
        // views.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }

}
