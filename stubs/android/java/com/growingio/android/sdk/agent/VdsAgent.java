// Stand-in for GrowingIO VdsAgent: analytics hooks that report nowhere and only perform the wrapped call.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

public final class VdsAgent {

    private VdsAgent() {
    }

    /**
     * A click hook; nothing is recorded.
     */
    public static void onClick(Object listener, View view) {
    }

    public static Editable trackEditTextSilent(EditText editText) {
        return editText.getText();
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
