/*
 * Base activity for screens that supply their own layout. On create it registers with AppManager,
 * restores the cached user into MyApplication.user when that is null, inflates getLayoutId(),
 * binds ButterKnife views and runs initData. After that it applies a dark-font immersion status
 * bar unless isImmersionBarEnabled(false) was called by then, in practice inside initData. It also
 * provides a reusable cancellable spinner, an RxJava subscription container that is cancelled in
 * onDestroy, and a press-twice-to-exit helper.
 */
package com.dk.loansmaket_sotrepack.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.dk.loansmaket_sotrepack.util.AppManager;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.GsonUtil;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * <功能详细描述> 基类，你有你就有状态栏配置
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    //    butterKnife
    private Unbinder binder;
//要是阻止状态栏透明度在当前界面的配置，须调用isImmersionBarEnabled（false）---写在initData前

    protected Activity mActivity;
    //    Progress框
    private KProgressHUD progress;
    protected CompositeSubscription mCompositeSubscription;
    private ImmersionBar mImmersionBar;
    private boolean isImmersionBarEnabled = true;
    public abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        CommUtils.getPixels(BaseActivity2.this);
        // Window features must be requested before setContentView, which happens further down;
        // requesting them after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mActivity = this;
        // The user may be null here, for example after the process was recreated, so it is
        // reparsed from the JSON saved in shared preferences.
        if (MyApplication.user == null) {
            Log.e("swt", "@*@*@*@*:::重置数据");
            SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(this);
            String user = sp.getUSER();
            if (user != null) {
                try {
                    // If parsing throws, the user stays null and the next activity created tries
                    // again.
                    MyApplication.user = GsonUtil.GsonToBean(user, UserInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and must precede initData so
        // subclasses can use the bound fields there.
        binder = ButterKnife.bind(this);
        initData();
        // This flag is read after initData, so initData is the last point where a subclass can
        // turn the bar off.
        if (isImmersionBarEnabled) {
            initImmersionBar();
        }
    }

    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
        mImmersionBar.init();
    }

//调用者设置是否想要做改变，不写的话，默认为true；

    public void isImmersionBarEnabled(boolean isImmersionBarEnabled) {
        this.isImmersionBarEnabled = isImmersionBarEnabled;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Pending requests are cancelled first so their callbacks do not reach views that are
        // being unbound.
        onUnsubscribe();
        if (binder != null) {
            binder.unbind();
        }
       if (mImmersionBar!=null){
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }



    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Starts at 0, so the first call always shows the tip. Example: a press at time t stores t; a
     * press at t+1000 gives 1000 ≤ 1500 and exits; a press at t+2000 shows the tip again and
     * stores the new time.
     */
    private Long firstTime = 0L;

    public void finishApp() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 1500) {
            CommUtils.showTip(
                    getString(R.string.back_again_exit));
            firstTime = secondTime;
        } else {
            AppManager.getInstance().exitApp();
        }
    }

    /**
     * 显示可取消的转圈进度框（KProgressHUD Style.SPIN_INDETERMINATE）
     */

    public void showProgressDialog(Context mContext) {
        // The HUD is built once with the context passed on that call, and later calls reuse it. If
        // it is already showing, it is dismissed and shown again rather than stacked.
        if (progress == null) {
            progress = KProgressHUD.create(mContext)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        } else if (progress.isShowing()){
            progress.dismiss();
        }
        progress.show();
    }

    public void dismissProgressDialog() {
        if (progress!=null){
            if (progress.isShowing()){
                progress.dismiss();
            }
            // Dropping the reference makes the next showProgressDialog build a fresh HUD with the
            // context it is given.
            progress=null;
        }
    }


    /**
     * RxJava添加订阅
     */
    public void addSubscription(Subscription subscriber) {
        // The container is created lazily on the first add. In RxJava 1, once a
        // CompositeSubscription is unsubscribed, later additions are unsubscribed immediately.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscriber);
    }

    /**
     * RxJava取消关闭
     */
    public void onUnsubscribe() {
//        还有数据
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
//            解绑，释放内存
            mCompositeSubscription.unsubscribe();
        }
    }


}
