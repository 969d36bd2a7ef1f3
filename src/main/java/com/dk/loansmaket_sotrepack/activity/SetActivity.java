/*
 * Settings screen with an "about" entry and a logout button. ButterKnife's @OnClick routes both
 * clicks to one handler that switches on the view id.
 */
package com.dk.loansmaket_sotrepack.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.base.BaseNetActivity;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;

/**
 * 设置：关于我们、退出登录
 */
public class SetActivity extends BaseNetActivity {

    private Unbinder binder;

    @Override
    public void initTitle() {
        initTitleBar("设置");
        initLeftBar(R.drawable.back);
    }

    @Override
    public void addView() {
        View mView = View.inflate(this, R.layout.set_activity, null);
        // The @OnClick listeners are attached by this bind call, so the click handler only works
        // once addView has run.
        binder = ButterKnife.bind(this, mView);
        mFrameContent.addView(mView);
    }

    @OnClick({R.id.ll_about, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about:
                // A null bundle means the about screen gets no extras.
                CommUtils.showActivity(mContext, AboutActivity.class, null);
                break;
            case R.id.tv_logout:
                // 清除内存和本地的用户，回到"我的"页时显示登录入口
                MyApplication.user = null;
                // Stores an empty string rather than removing the key, so getUSER returns "" after
                // logout but null if nothing was ever saved.
                SharedPreferencesUtils.getInstance(mContext).setUSER("");
                // Finishes only this screen; whatever screen opened it is resumed.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
