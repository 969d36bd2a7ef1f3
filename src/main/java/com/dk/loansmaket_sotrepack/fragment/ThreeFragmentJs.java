/*
 * Bridge object that page JavaScript reaches as window.android; each method passes the call to the
 * owning ThreeFragment or shows a tip.
 */
package com.dk.loansmaket_sotrepack.fragment;

import android.webkit.JavascriptInterface;

import com.dk.loansmaket_sotrepack.util.CommUtils;

class ThreeFragmentJs {
    ThreeFragment fragment;

    public ThreeFragmentJs(ThreeFragment fragment) {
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
