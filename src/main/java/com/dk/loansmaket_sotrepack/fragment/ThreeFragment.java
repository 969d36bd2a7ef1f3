/*
 * Hosts a WebView that loads web_url and talks to that page in both directions. initData
 * configures the view, installs a ThreeFragmentJs bridge and a WebViewClient, then starts the
 * load. When the home page finishes, the header and the activity's bottom1 bar are shown and a
 * queued script runs once. After any page finishes, the login state is pushed in through the
 * page's setUserId function: id and token on web_url's origin, blanks when no user is stored. The
 * same push repeats on resume, on show or hide, and whenever the page asks through the bridge, all
 * through the shared MyApplication.user.
 */
package com.dk.loansmaket_sotrepack.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.activity.LoginActivity;
import com.dk.loansmaket_sotrepack.base.BaseFragment;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.dk.loansmaket_sotrepack.util.AppManager;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.Constants;
import com.dk.loansmaket_sotrepack.util.GsonUtil;
import com.dk.loansmaket_sotrepack.util.LoginDialog;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class ThreeFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    /**
     * Home page address. Set it through setWeb_url before initData runs, since initData loads it
     * and onPageFinished and isOwnPage compare against it.
     */
    String web_url = "";
    private SharedPreferencesUtils sp;
    /**
     * Script for web_url's page, run once that page has finished loading; null when none waits.
     */
    private String pendingScript;

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    private boolean isOwnPage(String url) {
        if (url == null || web_url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(web_url);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(home.getHost())
                && TextUtils.equals(page.getScheme(), home.getScheme())
                && page.getPort() == home.getPort();
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_bf;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initData() {

        // Back key on the WebView: on the first key-down, if there is history, step back and
        // consume the event; otherwise return false so the key goes on to the activity.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0 && webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
        titleMiddle.setText(R.string.api);
        sp = SharedPreferencesUtils
                .getInstance(mActivity);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database and application caches share one webcache directory inside the app's
        // private files dir.
        String cacheDirPath = mActivity.getFilesDir().getAbsolutePath() + "/webcache";
        Log.i("swt", "cacheDirPath=" + cacheDirPath);
        // 设置数据库缓存路径
        webView.getSettings().setDatabasePath(cacheDirPath);
        // 设置 Application Caches 缓存目录
        webView.getSettings().setAppCachePath(cacheDirPath);
        // 开启 Application Caches 功能
        webView.getSettings().setAppCacheEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        // 取消水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        // Exposes the bridge to page scripts as window.android. Only its @JavascriptInterface
        // methods can be called, and those calls come in on a background thread, not the main one.
        webView.addJavascriptInterface(new ThreeFragmentJs(this), "android");
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("swt-onPageStarted", url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Log.i("swt-onLoadResource", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                LinearLayout bottom1 = mActivity.findViewById(R.id.bottom1);
                // This is a substring test, so any URL containing web_url, such as web_url plus a
                // query or fragment, counts as the home page. isOwnPage compares origin only.
                if (view.getUrl().contains(web_url)) {
                    bottom1.setVisibility(View.VISIBLE);
                    ll_head.setVisibility(View.VISIBLE);
                    // Runs the queued script once, then clears it so that later finishes of the
                    // home page, such as after back navigation, do not run it again.
                    if (pendingScript != null) {
                        VdsAgent.loadUrl(webView, pendingScript);
                        pendingScript = null;
                    }

                } else {
                    bottom1.setVisibility(View.GONE);
                    ll_head.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
                Log.i("swt-onPageFinished", url);
                // Re-parses the stored user on every page finish and overwrites the app-wide
                // MyApplication.user; a null result is taken as logged out.
                MyApplication.user = GsonUtil.GsonToBean(sp.getUSER(),
                        UserInfoBean.class);
                if (MyApplication.user != null) {
                    // Real credentials go only to pages on web_url's origin. When logged out,
                    // blank values go to whatever page just finished.
                    if (isOwnPage(url)) {
                        int userId = MyApplication.user.getT().getUser()
                                .getUserId();
                        String token = MyApplication.user.getT().getUser()
                                .getToken();
                        // The values are quoted into the script: userId 42 and token abc become
                        // javascript:setUserId('42','abc').
                        VdsAgent.loadUrl(webView,
                                "javascript:setUserId('" + userId + "','" + token + "')");
                    }
                } else {
                    VdsAgent.loadUrl(webView,"javascript:setUserId('','')");
                }

            }

        });
        VdsAgent.loadUrl(webView,web_url);



        // Assigned after loadUrl, which returns before the page finishes, so the first
        // onPageFinished for web_url still finds it and runs showAlert.
        pendingScript = "javascript:showAlert()";

    }

    /**
     * Time in ms of the last back press that showed the exit tip; 0 before any.
     */
    private Long firstTime = 0L;

    /**
     * Double-press to exit. With firstTime at 0, a call at t=10000 differs by 10000, which is over
     * 1500, so it shows the tip and stores 10000. A second call at 10900 differs by 900 and exits
     * through AppManager.
     */
    public void finishApp() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 1500) {
            CommUtils.showTip(getString(R.string.back_again_exit));
            firstTime = secondTime;
        } else {
            AppManager.getInstance().exitApp();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE) {
            if (data != null) {
                data.getExtras();
            }
        }
    }

    /**
     * Answers the page's getUserId request. Bridge calls arrive off the main thread, so the work
     * moves to the main thread before touching the WebView. Both branches re-read the stored user
     * and push credentials on web_url's origin. When logged out, type 2 sends blank values, and
     * any other type opens LoginActivity instead.
     */
    public void setUserId(final int type) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (2 == type) {
                    MyApplication.user = GsonUtil.GsonToBean(sp.getUSER(),
                            UserInfoBean.class);

                    if (MyApplication.user != null) {
                        if (isOwnPage(webView.getUrl())) {
                            int userId = MyApplication.user.getT().getUser()
                                    .getUserId();
                            String token = MyApplication.user.getT().getUser()
                                    .getToken();
                            VdsAgent.loadUrl(webView,
                                    "javascript:setUserId('" + userId + "','" + token + "')");
                        }
                    } else {
                        VdsAgent.loadUrl(webView,"javascript:setUserId('','')");
                    }

                } else {
                    MyApplication.user = GsonUtil.GsonToBean(sp.getUSER(),
                            UserInfoBean.class);
                    if (MyApplication.user != null) {
                        if (isOwnPage(webView.getUrl())) {
                            int userId = MyApplication.user.getT().getUser()
                                    .getUserId();
                            String token = MyApplication.user.getT().getUser()
                                    .getToken();
                            VdsAgent.loadUrl(webView,
                                    "javascript:setUserId('" + userId + "','" + token + "')");
                        }
                    } else {
                        CommUtils.showActivity(mActivity, LoginActivity.class, null);
                    }
                }
            }
        });
    }

    /**
     * Shows the login dialog on the main thread, because bridge calls come in on a background
     * thread.
     */
    public void goLoginPage() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                LoginDialog.getInstance().showLoginDialog(mActivity);
            }
        });
    }

    /**
     * Pushes the current login state each time the fragment resumes, so a login finished in
     * LoginActivity reaches the page on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                MyApplication.user = GsonUtil.GsonToBean(sp.getUSER(),
                        UserInfoBean.class);
                if (MyApplication.user != null) {
                    if (isOwnPage(webView.getUrl())) {
                        int userId = MyApplication.user.getT().getUser()
                                .getUserId();
                        String token = MyApplication.user.getT().getUser()
                                .getToken();
                        VdsAgent.loadUrl(webView,
                                "javascript:setUserId('" + userId + "','" + token + "')");
                    }
                } else {
                    VdsAgent.loadUrl(webView,"javascript:setUserId('','')");
                }
            }
        });

    }

    /**
     * Runs on both hide and show. Unlike onResume, it does not re-read preferences; it uses
     * MyApplication.user as it stands, pushing credentials on web_url's origin, or blanks when no
     * user is set.
     */
    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (!hidden && MyApplication.user != null) {
                    getUserInfo();
                }

                if (MyApplication.user != null) {
                    if (isOwnPage(webView.getUrl())) {
                        int userId = MyApplication.user.getT().getUser()
                                .getUserId();
                        String token = MyApplication.user.getT().getUser()
                                .getToken();
                        VdsAgent.loadUrl(webView,
                                "javascript:setUserId('" + userId + "','" + token + "')");
                    }
                } else {
                    VdsAgent.loadUrl(webView,"javascript:setUserId('','')");
                }
            }
        });

    }

    private void getUserInfo() {

    }

}
