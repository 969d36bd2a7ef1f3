/*
 * Bridge object that page JavaScript reaches as window.android; each call goes to the owning
 * TwoFragment, or shows a tip.
 */
package com.dk.loansmaket_sotrepack.fragment;

import android.webkit.JavascriptInterface;

import com.dk.loansmaket_sotrepack.util.CommUtils;

class TwoFragmentJs {
    TwoFragment fragment;

    public TwoFragmentJs(TwoFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void showToast(String json) {
        CommUtils.showTip(json);
    }
    /**
     * type selects the logged-out response in setUserId.
     */
    @JavascriptInterface
    public void getUserId(int type) {
        fragment.setUserId(type);
    }

    @JavascriptInterface
    public void goLoginPage() {
        fragment.goLoginPage();
    }

}
