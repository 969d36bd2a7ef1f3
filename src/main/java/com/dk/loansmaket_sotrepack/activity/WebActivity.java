/*
 * Shows a web page in a full-screen WebView with the base class's title bar hidden. addView
 * inflates the layout, binds its views, adds it to the base frame and then calls initData.
 * initData picks the URL from the intent extras, maps the back key to page history, sets up the
 * WebView and starts the load. onDestroy releases the ButterKnife binding made in addView.
 */
package com.dk.loansmaket_sotrepack.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.base.BaseNetActivity2;
import com.dk.loansmaket_sotrepack.bean.GetConfigListBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class WebActivity extends BaseNetActivity2 {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Stays empty unless one of the two extras is present, and in that case the empty string is
     * what gets loaded.
     */
    String web_url = "";
    private Unbinder binder;
    private GetConfigListBean getConfigListBean;



    @Override
    public void initTitle() {
        hideTilteBar();
    }

    @Override
    public void addView() {

        View mView = View.inflate(this, R.layout.web_activity, null);
        // Binding must come before initData, which uses the bound webView field.
        binder = ButterKnife.bind(this, mView);
        mFrameContent.addView(mView);
        initData();
    }


    private void initData() {


        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("data")) {

                getConfigListBean = (GetConfigListBean) bundle.getSerializable("data");

                // Uses the URL of the first entry in the config list sent under the 'data' key.
                web_url = getConfigListBean.getT().get(0).getUrl();
            }

            // This key is read after 'data', so when both extras are present 'web_url' wins.
            if (bundle.containsKey("web_url")) {
                web_url = bundle.getString("web_url");

            }

        }
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first key-down of a back press steps back, and only while the page has
                // history. Returning true consumes the key; false lets the activity handle back as
                // usual, such as closing on the first page.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)
                        && (event.getRepeatCount() == 0) && webView != null
                        && webView.canGoBack()) {
                    webView.goBack();// 返回上一页
                    return true;
                }
                return false;
            }
        });
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        webSettings.setBuiltInZoomControls(false);
        //支持缩放，默认为true。
        webSettings.setSupportZoom(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // TEXT_AUTOSIZING exists only from API 19 (KITKAT), so older devices use NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }


        webView.setWebViewClient(new WebViewClient() {
            // Returning true tells the WebView that the app handled the navigation. The URL goes
            // to VdsAgent.loadUrl for this same view, so links open inside the app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                VdsAgent.loadUrl(view, url);
                // 表示用本应用打开
                return true;
            }
        });

        VdsAgent.loadUrl(webView, web_url);
    }


    @Override
    protected void onDestroy() {
        // Unbinds before the base class tears the activity down.
        if (binder != null)
            binder.unbind();

        super.onDestroy();
    }
}
