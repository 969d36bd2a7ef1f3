/*
 * Minimal fragment on the pager_my layout that shows only the left header icon and reports clicks
 * on the two header icons to GrowingIO tracking without acting on them.
 */
package com.dk.loansmaket_sotrepack.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.base.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class MineFragment extends BaseFragment {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.title_middle)
    TextView titleMiddle;


    @Override
    public int getLayoutId() {
        return R.layout.pager_my;
    }

    @Override
    public void initData() {
        // Left icon shown and right icon hidden; both still receive the launcher drawable.
        imgLeft.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.GONE);

        imgLeft.setImageResource(R.drawable.ic_launcher);
        imgRight.setImageResource(R.drawable.ic_launcher);
    }

    @OnClick({R.id.img_left, R.id.img_right})
    @Instrumented
    public void onClick(View view) {
        // The click is reported to VdsAgent first; the switch has only a default that returns, so
        // nothing else happens.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            default:
                return;
        }
    }
}
