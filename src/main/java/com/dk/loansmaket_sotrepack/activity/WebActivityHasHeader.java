/*
 * Shows a web page in a WebView under a header with a left icon and a middle title. addView
 * inflates and binds the layout, then calls initData. initData reads the URL from the extras,
 * makes the left icon and the back key move back through page history, configures the WebView and
 * loads the URL. After each page finishes loading, its non-empty title is copied into the header.
 */
package com.dk.loansmaket_sotrepack.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.base.BaseNetActivity2;
import com.dk.loansmaket_sotrepack.bean.GetConfigListBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class WebActivityHasHeader extends BaseNetActivity2 {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Stays empty when neither extra is supplied.
     */
    String web_url = "";
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    private Unbinder binder;
    private GetConfigListBean getConfigListBean;

    @Override
    public void initTitle() {

        hideTilteBar();
    }

    @Override
    public void addView() {
        // Views must be bound here before initData uses webView, img_left and titleMiddle.
        View mView = View.inflate(this, R.layout.web_activity_header, null);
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

            // This key is read second, so it overrides the 'data' URL when both extras are
            // present.
            if (bundle.containsKey("web_url")) {
                web_url = bundle.getString("web_url");

            }
        }
        // The icon works as a header back button. While the page has history, each tap goes back
        // one step; on the first page, finish() closes the activity.
        img_left.setVisibility(View.VISIBLE);
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();// 返回上一页
                } else {
                    finish();

                }
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Steps back only on the first key-down of a back press and only while there is
                // history, and consumes the key when it does. Otherwise it returns false so the
                // activity handles back itself.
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
        // TEXT_AUTOSIZING needs API 19 (KITKAT) or later; earlier versions get NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                VdsAgent.loadUrl(view, url);
                // 表示用本应用打开
                return true;
            }
        });
        // The title is read only after a page finishes loading. A null or empty title leaves the
        // header text unchanged, and nothing is set if titleMiddle is null.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    if (titleMiddle != null)
                        titleMiddle.setText(title);

                }
            }

        });

        // Starts the first load with whichever URL initData settled on.
        VdsAgent.loadUrl(webView, web_url);
    }


}
