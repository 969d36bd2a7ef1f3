/*
 * Hosts a pull-to-refresh WebView that loads Constants.three_web_url and talks to it through a
 * TwoFragmentJs bridge. initData wipes the WebView's stored state, wires up back navigation, the
 * refresh header and a WebViewClient, then starts the load. Each finished page sets the title from
 * the page. On the home page the bottom1 bar and pull-to-refresh are on and the back arrow is
 * hidden; on other pages it is the reverse. A refresh wipes state again, reloads home and queues
 * the page's refresh() script. Credentials reach the page only when it asks through getUserId.
 */
package com.dk.loansmaket_sotrepack.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Instrumented
public class TwoFragment extends BaseFragment {
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    /**
     * Home page address. initData overwrites it with Constants.three_web_url, so a value passed to
     * setWeb_url before initData is replaced.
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

    /**
     * Same-origin test: host (case-insensitive), scheme and port must match web_url. Path and
     * query are ignored, and null input gives false.
     */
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

    /**
     * Turns pull-to-refresh and its drag, over-scroll and nested-scroll behaviour on or off
     * together; onPageFinished enables it only on the home page.
     */
    public void openRefresh(boolean flag) {
        smartLayout.setEnableRefresh(flag);
        smartLayout.setEnableHeaderTranslationContent(flag);
        smartLayout.setEnableFooterTranslationContent(flag);
        smartLayout.setEnableOverScrollDrag(flag);
        smartLayout.setEnableNestedScroll(flag);
    }

    /**
     * Drops the disk and memory cache (true), back history, form data, find-in-page highlights and
     * remembered SSL decisions. Called at the start of initData and before each refresh reload.
     */
    public void clear() {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearMatches();
        webView.clearSslPreferences();
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_bf;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initData() {
        clear();
        // Overrides any earlier setWeb_url value; every later reload and home-page check uses this
        // address.
        web_url = Constants.three_web_url;
        // Back arrow, shown only off the home page. It lets the VdsAgent hook see the click, then
        // steps back when there is history.
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        // Back key: the first key-down steps back and is consumed if there is history; otherwise
        // false lets the activity handle it.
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

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // After a 1000 ms delay, this clears state, reloads web_url and leaves the page's
                // refresh() to run once the reloaded page has finished. finishRefresh runs as soon
                // as these are queued, not when the page finishes loading.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clear();
                        VdsAgent.loadUrl(webView,web_url);
                        pendingScript = "javascript:refresh('')";
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(mActivity);
        //设置头颜色
        classicsHeader.setAccentColor(mActivity.getResources().getColor(R.color.cb9));
        smartLayout.setRefreshHeader(classicsHeader);
        smartLayout.setHeaderHeight(60);

        titleMiddle.setText(R.string.bf);
        sp = SharedPreferencesUtils.getInstance(mActivity);

        webView.setVerticalScrollBarEnabled(false);
        // 取消水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        // Page scripts reach the bridge as window.android, and its calls arrive off the main
        // thread.
        webView.addJavascriptInterface(new TwoFragmentJs(this), "android");
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("swt-onPageStarted", url);
                super.onPageStarted(view, url, favicon);
                titleMiddle.setText(view.getTitle());
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Log.i("swt-onLoadResource", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                titleMiddle.setText(view.getTitle());
                LinearLayout bottom1 = mActivity.findViewById(R.id.bottom1);

                // Substring test: URLs containing web_url count as home, whereas isOwnPage
                // compares origin only. Home shows bottom1, hides the back arrow and allows
                // refresh; other pages reverse all three.
                if (view.getUrl().contains(web_url)) {
                    bottom1.setVisibility(View.VISIBLE);
                    img_left.setVisibility(View.GONE);
                    openRefresh(true);
                    // A queued script (showAlert after the first load, refresh('') after a pull)
                    // runs once and is then cleared, so later home finishes do not repeat it.
                    if (pendingScript != null) {
                        VdsAgent.loadUrl(webView, pendingScript);
                        pendingScript = null;
                    }
                } else {
                    bottom1.setVisibility(View.GONE);
                    img_left.setVisibility(View.VISIBLE);
                    openRefresh(false);
                }
                super.onPageFinished(view, url);
            }
        });
        VdsAgent.loadUrl(webView,web_url);


        // Set after loadUrl returns but before the page can finish, so the first home load still
        // runs showAlert.
        pendingScript = "javascript:showAlert()";

    }

    /**
     * Last time in ms that a back press showed the exit tip; 0 before any.
     */
    private Long firstTime = 0L;

    /**
     * A second call within 1500 ms of the tip exits through AppManager. Calls at 10000 and 10900
     * differ by 900, so the second one exits; at 10000 and 12000 the second only shows the tip
     * again.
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
     * Answers the page's getUserId request on the main thread, re-reading the stored user into
     * MyApplication.user. With a user, id and token go only to pages on web_url's origin, e.g.
     * setUserId('42','abc'). Without one, type 2 sends blanks and any other type opens
     * LoginActivity.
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
                            VdsAgent.loadUrl(webView,"javascript:setUserId('" + userId + "','" + token + "')");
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
                            VdsAgent.loadUrl(webView,"javascript:setUserId('" + userId + "','" + token + "')");
                        }
                    } else {
                        CommUtils.showActivity(mActivity, LoginActivity.class, null);
                    }
                }
            }
        });
    }

    /**
     * Shows the login dialog on the main thread for the bridge's goLoginPage.
     */
    public void goLoginPage() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                LoginDialog.getInstance().showLoginDialog(mActivity);
            }
        });
    }





    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });

    }

    private void getUserInfo() {

    }

}
