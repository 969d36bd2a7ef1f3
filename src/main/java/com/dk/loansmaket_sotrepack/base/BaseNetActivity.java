/*
 * Base activity that puts every screen inside the shared activity_base layout, which has a title
 * bar with middle text and left and right images above a content FrameLayout. onCreate registers
 * the activity, restores the cached user when MyApplication.user is null, inflates that layout and
 * looks up the bar views. It then calls initTitle, then addView, where subclasses configure the
 * bar and fill mFrameContent. It sets mContext only after both hooks return, then applies the
 * immersion bar unless one of the hooks disabled it. Spinner and RxJava subscription helpers are
 * shared, and subscriptions are cancelled in onDestroy.
 */
package com.dk.loansmaket_sotrepack.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.dk.loansmaket_sotrepack.util.AppManager;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.GsonUtil;
import com.dk.loansmaket_sotrepack.util.KeyboardUtils;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.barlibrary.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * <功能详细描述> 继承基类功能，做到简单化，标题左右位置统一
 */
public abstract class BaseNetActivity extends AppCompatActivity {
    protected CompositeSubscription mCompositeSubscription;
    public Activity mContext;
    public TextView mTitleMiddle;
    public ImageView mLeftImage;
    public ImageView mRightImage;
    public FrameLayout mFrameContent;
    public FrameLayout mTitleAll;
    private KProgressHUD progress;
    private ImmersionBar mImmersionBar;
    private boolean isImmersionBarEnabled = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        CommUtils.getPixels(BaseNetActivity.this);
        // A user that is missing, for example after the process was recreated, is reparsed from
        // JSON in shared preferences; a parse failure leaves it null.
        if (MyApplication.user == null) {
            Log.e("swt", "@*@*@*@*:::重置数据");
            SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(this);
            String user = sp.getUSER();
            if (user != null) {
                try {
                    MyApplication.user = GsonUtil.GsonToBean(user, UserInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        setContentView(R.layout.activity_base);
        mTitleMiddle = findViewById(R.id.title_middle);
        mLeftImage = findViewById(R.id.img_left);
        // Both side images start visible; a subclass hides one by setting its visibility in
        // initTitle.
        mLeftImage.setVisibility(View.VISIBLE);
        mRightImage = findViewById(R.id.img_right);
        mRightImage.setVisibility(View.VISIBLE);
        mFrameContent = findViewById(R.id.content);
        mTitleAll = findViewById(R.id.title_all);
        // initTitle runs before addView, and both run while mContext is still null.
        initTitle();
        addView();
        // Assigned only here, so mContext is usable in click handlers but not in initTitle or
        // addView.
        this.mContext = this;
        /**是否需要重新定制沉浸栏**/
        if (isImmersionBarEnabled){
            // Disabling the bar takes effect only if isImmersionBarEnabled(false) is called inside
            // initTitle or addView.
            initImmersionBar();
        }
    }
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
        mImmersionBar.init();
    }
//    设置是否在onCreate里初始化沉浸栏，默认为true
    public void isImmersionBarEnabled(boolean isImmersionBarEnabled) {
        this.isImmersionBarEnabled = isImmersionBarEnabled;
    }

    /**
     * Hides the whole title bar. The content FrameLayout stays, and how it fills the space depends
     * on activity_base.
     */
    public void hideTilteBar() {
        mTitleAll.setVisibility(View.GONE);
    }

    public void initTitleBar(int titleId) {
        mTitleMiddle.setText(getString(titleId));
    }
    public void initTitleBar(String titleId) {
        mTitleMiddle.setText(titleId);
    }
    public void initLeftBar(int leftImg) {
        // The icon is decoded as a bitmap instead of being set as a resource id.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), leftImg);
        mLeftImage.setImageBitmap(bitmap);
        // Only the back drawable gets a listener here; any other icon has no click handling unless
        // the subclass adds it.
        if (leftImg == R.drawable.back) {
            mLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A subclass can override beforeFinish to veto leaving the screen; if it
                    // allows, the keyboard is hidden before finish.
                    if (beforeFinish()){
                        KeyboardUtils.hideSoftInput(mContext);
                        finish();
                    }
                }
            });
        }
    }
    public void initRightBar(int rightImg) {
        mRightImage.setImageResource(rightImg);
        // Only ic_launcher gets a listener, and that listener only reports the click to VdsAgent.
        if (rightImg == R.drawable.ic_launcher) {
            mRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                }
            });
        }
    }

    /**
     * Default allows the back icon to finish the activity.
     */
    public boolean beforeFinish()
    {
        return true;
    }
    /**
     * 初始化标题栏
     */
    public abstract void initTitle();

    /**
     * 展示内容层
     */
    public abstract void addView();
    /**
     * 显示可取消的转圈进度框（KProgressHUD Style.SPIN_INDETERMINATE）
     */
    public void showProgressDialog(Context mContext) {
        // Built once with the first context passed; a HUD already showing is dismissed and then
        // shown again.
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
            // Clearing the reference means the next show builds a new HUD.
            progress=null;
        }
    }

    /**
     * RxJava添加订阅
     */
    public void addSubscription(Subscription subscriber) {
        // Lazy creation; after onUnsubscribe, RxJava 1 unsubscribes any later additions
        // immediately.
        if (mCompositeSubscription == null)  {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(subscriber);
    }

    /**
     * RxJava取消关闭
     */
    public void onUnsubscribe() {
//        还有数据
        if (this.mCompositeSubscription != null && this.mCompositeSubscription.hasSubscriptions()) {
//            解绑，释放内存
            this.mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cancelled and the bar is destroyed before super.onDestroy().
        onUnsubscribe();
        // Null when the bar was disabled, so nothing is destroyed then.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }


}
