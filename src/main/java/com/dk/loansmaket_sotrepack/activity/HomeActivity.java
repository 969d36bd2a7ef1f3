/*
 * Hosts the app's main screen, where five bottom tabs each switch to a fragment that is created on
 * first use and placed in tab_content. initData runs setup in order: it requests camera and
 * storage permissions and restores the saved user into MyApplication.user. It then reads an
 * optional "url" extra, binds the tab views, selects tab 0, starts the version check and closes
 * other activities. Every tab switch goes through changeTab, which restyles the bar and then has
 * setTabSelection hide all created fragments and add or show the chosen one in one transaction.
 * The version check fetches the package size on a worker thread, shows an update dialog on the UI
 * thread, and keeps the package address in the url field so a confirm or a return from the install
 * permission screen can start the download.
 */
package com.dk.loansmaket_sotrepack.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.base.BaseActivity2;
import com.dk.loansmaket_sotrepack.base.BaseFragment;
import com.dk.loansmaket_sotrepack.bean.NewVersionBean;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.dk.loansmaket_sotrepack.fragment.FourFragment;
import com.dk.loansmaket_sotrepack.fragment.MineFragment;
import com.dk.loansmaket_sotrepack.fragment.OneFragment;
import com.dk.loansmaket_sotrepack.fragment.ThreeFragment;
import com.dk.loansmaket_sotrepack.fragment.TwoFragment;
import com.dk.loansmaket_sotrepack.httpUtils.api.ApiModel;
import com.dk.loansmaket_sotrepack.httpUtils.api.HttpFunc;
import com.dk.loansmaket_sotrepack.util.AppManager;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.GsonUtil;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;
import com.dk.loansmaket_sotrepack.util.download.AppInnerDownLoder;
import com.dk.loansmaket_sotrepack.util.listener.DialogListener;
import com.dk.loansmaket_sotrepack.util.permission.AndPermission;
import com.dk.loansmaket_sotrepack.util.permission.PermissionListener;
import com.dk.loansmaket_sotrepack.util.permission.Rationale;
import com.dk.loansmaket_sotrepack.util.permission.RationaleListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Instrumented
public class HomeActivity extends BaseActivity2 implements View.OnClickListener {
    private BaseFragment mBackHandedFragment;
    private OneFragment mOneFragment;
    private TwoFragment mTwoFragment;
    private ThreeFragment mThreeFragment;
    private FourFragment mFourFragment;
    private MineFragment mineFragment;
    private boolean hadIntercept;
    private LinearLayout bottom1;
    private LinearLayout tab1;
    private LinearLayout tab2;
    private LinearLayout tab3;
    private LinearLayout tab4;
    private LinearLayout tab5;


    private ImageView ivTab1;
    private TextView tvTab1;
    private ImageView ivTab2;
    private TextView tvTab2;
    private ImageView ivTab3;
    private TextView tvTab3;
    private ImageView ivTab4;
    private TextView tvTab4;
    private ImageView ivTab5;
    private TextView tvTab5;

    /**
     * Set in initData and used there to read the stored user JSON.
     */
    SharedPreferencesUtils sp;
    /**
     * Requested once at startup under request code 100.
     */
    private static final String[] requestPermissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Resumes right away, so when a rationale would be due the permission request simply continues
     * without showing an explanation.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            rationale.resume();
        }

    };

    /**
     * Starts at -1 so the first changeTab(0) is not swallowed by the same-tab check.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        isImmersionBarEnabled(true);
        return R.layout.home;
    }

    /**
     * Each fragment is appended once, when it is first created, so the order follows creation and
     * not tab position. For example, opening tab 2 and then tab 0 gives [ThreeFragment,
     * OneFragment].
     */
    private List<Fragment> baseFragments = new ArrayList<Fragment>();

    @Override
    protected void initData() {
        // Camera and storage permissions are requested before any view setup; the rationale
        // listener keeps the request going.
        AndPermission.with(this)
                .requestCode(100)
                .permission(requestPermissions)
                .rationale(rationaleListener)
                .send();
        sp = SharedPreferencesUtils.getInstance(this);
        // The user object is rebuilt from the JSON string kept in preferences and stored in a
        // global that other screens can read.
        MyApplication.user = GsonUtil.GsonToBean(sp.getUSER(), UserInfoBean.class);
        Bundle bundle = getIntent().getExtras();
        // The extra is only used when ThreeFragment is first created, so it affects tab 2 only if
        // it is set before that tab is opened.
        if (null != bundle && bundle.containsKey("url")){
            web_url = bundle.getString("url");
        }

        // Must run before changeTab, because changeTab and setBottomDefault dereference the tab
        // views bound here.
        setupView();

        // Selecting tab 0 here creates OneFragment and highlights the first tab.
        changeTab(0);

        // Starts the asynchronous version check with type "0"; any dialog appears later, on top of
        // the home screen.
        getNewversion("0");
        // Called after the home screen is set up, to close the other activities that AppManager
        // tracks.
        AppManager.getInstance().finishOtherActivity(HomeActivity.class);
    }

    public String getWeb_url() {
        return web_url;
    }

    /**
     * A new value reaches ThreeFragment only if it is set before that fragment is first created,
     * since setTabSelection passes it only at creation.
     */
    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String web_url;

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

        }
    };

    /**
     * Written on the worker thread in the version check, then read by the dialog's confirm handler
     * and by onActivityResult to start the APK download.
     */
    private String url;

    /**
     * Binds the five tab containers, routes their clicks to onClick, and keeps each tab's icon and
     * label for restyling.
     */
    private void setupView() {
        bottom1 = findViewById(R.id.bottom1);
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        tab3 = findViewById(R.id.tab3);
        tab4 = findViewById(R.id.tab4);
        tab5 = findViewById(R.id.tab5);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab5.setOnClickListener(this);


        ivTab1 = findViewById(R.id.ivTab1);
        tvTab1 = findViewById(R.id.tvTab1);
        ivTab2 = findViewById(R.id.ivTab2);
        tvTab2 = findViewById(R.id.tvTab2);
        ivTab3 = findViewById(R.id.ivTab3);
        tvTab3 = findViewById(R.id.tvTab3);
        ivTab4 = findViewById(R.id.ivTab4);
        tvTab4 = findViewById(R.id.tvTab4);
        ivTab5 = findViewById(R.id.ivTab5);
        tvTab5 = findViewById(R.id.tvTab5);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the tab is handled.
        VdsAgent.onClick(this, v);
        // Maps the five containers to indexes 0 to 4 in bar order.
        switch (v.getId()) {
            case R.id.tab1:
                changeTab(0);
                break;
            case R.id.tab2:
                changeTab(1);
                break;
            case R.id.tab3:
                changeTab(2);
                break;
            case R.id.tab4:
                changeTab(3);
                break;
            case R.id.tab5:
                changeTab(4);
                break;
        }

    }

    public void changeTab(int index) {

        // Tapping the tab that is already selected returns early, with no restyle and no fragment
        // transaction.
        if (currentTab == index) return;
        // Every tab is first reset to its unselected look, so exactly one tab is highlighted after
        // the switch below.
        setBottomDefault();
        switch (index) {
            case 0:


                ivTab1.setImageResource(R.drawable.ic_tab_home_selected);
                tvTab1.setTextAppearance(this, R.style.TextAppear_Theme_c_e08344_Size12_color);


                break;
            case 1:
                ivTab2.setImageResource(R.drawable.ic_tab_score_selected);
                tvTab2.setTextAppearance(this, R.style.TextAppear_Theme_c_e08344_Size12_color);
                break;

            case 2:
                ivTab3.setImageResource(R.drawable.ic_tab_emperor_selected);
                tvTab3.setTextAppearance(this, R.style.TextAppear_Theme_c_e08344_Size12_color);
                break;

            case 3:
                ivTab4.setImageResource(R.drawable.ic_tab_mine_selected);
                tvTab4.setTextAppearance(this, R.style.TextAppear_Theme_c_e08344_Size12_color);
                break;

            case 4:

                // The fifth tab uses the same icon in both states, so only its label style
                // changes.
                ivTab5.setImageResource(R.drawable.ic_launcher);
                tvTab5.setTextAppearance(this, R.style.TextAppear_Theme_c_e08344_Size12_color);
                break;
            // For an index outside 0 to 4, no tab is highlighted and setTabSelection commits a
            // transaction that only hides fragments. currentTab still takes the bad index.
            default:
        }

        // The fragments are swapped before currentTab is stored, so the early-return check
        // compares against the last tab actually requested.
        setTabSelection(index);
        currentTab = index;

    }

    private void setBottomDefault() {


        ivTab1.setImageResource(R.drawable.ic_tab_home_unselected);
        ivTab2.setImageResource(R.drawable.ic_tab_score_unselected);
        ivTab3.setImageResource(R.drawable.ic_tab_emperor_unselected);
        ivTab4.setImageResource(R.drawable.ic_tab_mine_unselected);
        ivTab5.setImageResource(R.drawable.ic_launcher);
        tvTab1.setTextAppearance(this, R.style.TextAppear_Theme_cb9_Size12_color);
        tvTab2.setTextAppearance(this, R.style.TextAppear_Theme_cb9_Size12_color);
        tvTab3.setTextAppearance(this, R.style.TextAppear_Theme_cb9_Size12_color);
        tvTab4.setTextAppearance(this, R.style.TextAppear_Theme_cb9_Size12_color);
        tvTab5.setTextAppearance(this, R.style.TextAppear_Theme_cb9_Size12_color);

    }

    private void setTabSelection(int index) {
        // Starts a fresh transaction from the support fragment manager on every call.
        FragmentTransaction transaction = obtainFragmentTransaction(index);

        // Hiding every created fragment first leaves only the target visible after commit. For
        // example, the first switch from tab 0 to tab 1 hides OneFragment and adds TwoFragment.
        hideFragments(transaction);
        switch (index) {
            case 0:
                // The fragment is created lazily and tagged with its class name. Later visits only
                // show the existing instance, so its state survives tab switches.
                if (mOneFragment == null) {
                    mOneFragment = new OneFragment();
                    baseFragments.add(mOneFragment);
                    transaction.add(R.id.tab_content, mOneFragment, OneFragment.class.getName());
                } else {
                    transaction.show(mOneFragment);
                }
                break;
            case 1:
                if (mTwoFragment == null) {
                    mTwoFragment = new TwoFragment();
                    baseFragments.add(mTwoFragment);
                    transaction.add(R.id.tab_content, mTwoFragment, TwoFragment.class.getName());
                } else {
                    transaction.show(mTwoFragment);
                }
                break;

            case 2:
                if (mThreeFragment == null) {
                    mThreeFragment = new ThreeFragment();
                    // web_url is passed only at creation time; a later change to web_url does not
                    // reach an existing ThreeFragment.
                    if (web_url != null) mThreeFragment.setWeb_url(web_url);
                    baseFragments.add(mThreeFragment);
                    transaction.add(R.id.tab_content, mThreeFragment, ThreeFragment.class
                            .getName());
                } else {
                    transaction.show(mThreeFragment);
                }
                break;

            case 3:
                if (mFourFragment == null) {
                    mFourFragment = new FourFragment();
                    baseFragments.add(mFourFragment);
                    transaction.add(R.id.tab_content, mFourFragment, FourFragment.class
                            .getName());
                } else {
                    transaction.show(mFourFragment);
                }
                break;

            case 4:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    baseFragments.add(mineFragment);
                    transaction.add(R.id.tab_content, mineFragment, MineFragment.class
                            .getName());
                } else {
                    transaction.show(mineFragment);
                }
                break;
            default:
                break;
        }
        // The hide, add and show steps apply together when this commit runs, which the fragment
        // manager schedules rather than executes at once.
        transaction.commit();
    }

    private FragmentTransaction obtainFragmentTransaction(int fragmentId) {
        return getSupportFragmentManager().beginTransaction();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mOneFragment != null) transaction.hide(mOneFragment);
        if (mTwoFragment != null) transaction.hide(mTwoFragment);
        if (mThreeFragment != null) transaction.hide(mThreeFragment);
        if (mFourFragment != null) transaction.hide(mFourFragment);
        if (mineFragment != null) transaction.hide(mineFragment);
    }

    private void getNewversion(String type){
        // The request is registered through addSubscription, and HttpFunc is built with mActivity
        // and gets onNext and onError first via super.
        addSubscription(ApiModel.getInstance().getNewversion(type).subscribe(new HttpFunc<NewVersionBean>(mActivity){

            @Override
            public void onNext(NewVersionBean entity) {
                super.onNext(entity);
                // A response without a version payload does nothing.
                if (null != entity.getT()){

                    // 本地版本不低于服务端版本时不提示
                    if ( Float.parseFloat(entity.getT().getVersionNo()) <= Float.parseFloat(CommUtils.getLocalVersionName(mActivity))) {
                        // For example, server "1.2" and local "1.3" give 1.2 <= 1.3 and stop here,
                        // while server "1.4" against local "1.3" goes on to the dialog.
                        return ;
                    }

                    // 弹框提示用户更新
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // If opening the connection throws, this stays null and the dialog is
                            // still shown with that value as the size text.
                            String contentLength = null;

                            try {
                                // The connection is opened on this worker thread because Android
                                // does not allow network calls on the main thread.
                                HttpURLConnection conn = (HttpURLConnection) new URL(entity.getT().getUrl()).openConnection();
                                // Waits up to 5000 ms to connect; only the response length header
                                // is needed, and the connection is dropped right after.
                                conn.setConnectTimeout(5000);
                                //常用于APP升级。可以获取已知响应长度的文件长度
                                contentLength = AppInnerDownLoder.bytes2kb(conn.getContentLength());
                                conn.disconnect();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Kept in a field because the confirm handler and onActivityResult
                            // both need the package address after this thread ends.
                            url = entity.getT().getUrl();
                            // A final copy is needed so the anonymous UI runnable can capture the
                            // size text.
                            final String finalContentLength = contentLength;
                            // Dialogs must be created on the UI thread, so the work is posted back
                            // from the worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Passes the version title, size, remark, the server's
                                    // isCoerce flag, the cancel and confirm labels, and a listener
                                    // that only dismisses or starts the download.
                                    CommUtils.showDialogHasNewVersion(mActivity,
                                            "最新版本：V" + entity.getT().getVersionNo(),
                                            "新版本大小：" + finalContentLength,
                                            entity.getT().getRemark(),
                                            entity.getT().getIsCoerce(),
                                            "暂不更新", "立即更新", new DialogListener() {
                                                @Override
                                                public void cancle(DialogInterface dialogInterface) {
                                                    dialogInterface.dismiss();
                                                }
                                                @Override
                                                public void confirm(DialogInterface dialogInterface) {
                                                    dialogInterface.dismiss();
                                                    // The download starts only when canDownloadState
                                                    // allows it. Otherwise onActivityResult tries again
                                                    // when the install permission screen returns.
                                                    if (AppInnerDownLoder.canDownloadState()) {
                                                        AppInnerDownLoder.downLoadApk(mActivity, url, "loansmaket");
                                                    }
                                                }
                                            });
                                }
                            });
                        }
                    }).start();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures only go to HttpFunc's handling, so no dialog is shown and the home
                // screen stays as it is.
                super.onError(e);
            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the app through finishApp instead of moving between tabs, and returning true
        // marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On return from the install permission request, the same state check runs again and
            // the download uses the url saved by the version check.
            case AppInnerDownLoder.REQUEST_INSTALL_PERMISSION:
                if (AppInnerDownLoder.canDownloadState()) {
                    AppInnerDownLoder.downLoadApk(mActivity, url, "loansmaket");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base class handles the result first, and then the same arrays also go to
        // EasyPermissions with this activity as receiver.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
