/*
 * Drives the "my" page: onResume swaps between the phone-number row and the login prompt according
 * to whether MyApplication.user is set, and onViewClicked routes taps to other screens through
 * CommUtils.showActivity. Entries behind a login check send a signed-out user to LoginActivity
 * instead, while signed-in users reach OrderActivity with a "title" extra or AddressListActivity.
 * Because the check reads MyApplication.user at click time, a login finished elsewhere takes
 * effect on the next tap without reloading this fragment.
 */
package com.dk.loansmaket_sotrepack.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.activity.AddressListActivity;
import com.dk.loansmaket_sotrepack.activity.HomeActivity;
import com.dk.loansmaket_sotrepack.activity.LoginActivity;
import com.dk.loansmaket_sotrepack.activity.OrderActivity;
import com.dk.loansmaket_sotrepack.activity.SetActivity;
import com.dk.loansmaket_sotrepack.base.BaseFragment;
import com.dk.loansmaket_sotrepack.util.CommUtils;

/**
 * “我的”页面
 */
public class FourFragment extends BaseFragment {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_qdl)
    TextView tv_qdl;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.ll_tel)
    LinearLayout ll_tel;
    @BindView(R.id.ll_sqxyk)
    LinearLayout llSqxyk;
    @BindView(R.id.ll_yqpy)
    LinearLayout llYqpy;
    @BindView(R.id.ll_gzgzh)
    LinearLayout llGzgzh;
    @BindView(R.id.ll_cjwt)
    LinearLayout llCjwt;
    @BindView(R.id.tv_rz)
    TextView tv_rz;
    @BindView(R.id.tv_ljgm)
    TextView tv_ljgm;


    @Override
    public int getLayoutId() {
        return R.layout.pager_my;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.img_right, R.id.tv_qdl, R.id.ll_sqxyk, R.id.ll_yqpy, R.id.ll_gzgzh, R.id.ll_cjwt, R.id.tv_ljgm})
    public void onViewClicked(View view) {
        // A fresh Bundle is made per click; only the OrderActivity branches put anything into it,
        // so every other target gets it empty or is passed null.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_right:
                CommUtils.showActivity(mActivity, SetActivity.class, null);
                break;
            case R.id.tv_qdl:
                CommUtils.showActivity(mActivity, LoginActivity.class, null);
                break;
            case R.id.ll_sqxyk:
                // Login gate: a null MyApplication.user means signed out, so the tap is redirected
                // to LoginActivity and the requested screen is not opened.
                if (MyApplication.user == null) {
                    CommUtils.showActivity(mActivity, LoginActivity.class, null);
                } else {
                    // These three branches open the same OrderActivity and differ only in the
                    // "title" string stored under this key.
                    bundle.putString("title", "我的订单");
                    CommUtils.showActivity(mActivity, OrderActivity.class, bundle);
                }
                break;
            case R.id.ll_yqpy:
                if (MyApplication.user == null) {
                    CommUtils.showActivity(mActivity, LoginActivity.class, null);
                } else {
                    bundle.putString("title", "积分兑换");
                    CommUtils.showActivity(mActivity, OrderActivity.class, bundle);
                }
                break;
            case R.id.ll_gzgzh:
                if (MyApplication.user == null) {
                    CommUtils.showActivity(mActivity, LoginActivity.class, null);
                } else {
                    bundle.putString("title", "卡券中心");
                    CommUtils.showActivity(mActivity, OrderActivity.class, bundle);
                }
                break;
            case R.id.ll_cjwt:
                if (MyApplication.user == null) {
                    CommUtils.showActivity(mActivity, LoginActivity.class, null);
                } else {
                    CommUtils.showActivity(mActivity, AddressListActivity.class, bundle);
                }
                break;
            // The cast assumes the hosting activity is a HomeActivity, and hosted anywhere else
            // this tap throws ClassCastException; it asks the host to switch to tab 0.
            case R.id.tv_ljgm:
                ((HomeActivity) mActivity).changeTab(0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from LoginActivity shows the phone row without any
        // extra callback.
        if (MyApplication.user != null) {
            // Walks user.getT().getUser() down to the phone number; a null at any step throws
            // NullPointerException here.
            tv_tel.setText(MyApplication.user.getT().getUser().getTelphone());
            ll_tel.setVisibility(View.VISIBLE);
            tv_qdl.setVisibility(View.GONE);
        } else {
            ll_tel.setVisibility(View.GONE);
            tv_qdl.setVisibility(View.VISIBLE);
        }
    }
}
