/*
 * Shows app-wide loading dialogs and toasts from static methods using the application context. One
 * shared field tracks the current dialog so a later call can close it.
 */
package com.dk.loansmaket_sotrepack.util;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class DialogToast {
    private static ProgressDialog loading;

    public static void showLoading() {
        showLoading("正在加载..");
    }

    public static void showLoading(String msg) {
        // Closes any dialog still showing first, since the field is about to be overwritten and
        // the old dialog could not be reached again.
        if (loading!=null&&loading.isShowing()){
            loading.dismiss();
        }
        // The dialog is not indeterminate but is cancelable, so the user can dismiss it with back.
        loading = ProgressDialog.show(MyApplication.getInstance(),"",msg,false,true);
    }

    public static void dismiss() {
        if(loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public static void showToastShort(String msg) {
        Toast toast = Toast.makeText(MyApplication.getInstance(),msg, Toast.LENGTH_SHORT);
        if (toast instanceof Toast){
            VdsAgent.showToast(toast);
        }else{
            toast.show();
        }
    }

    public static void showNoMoreMsg() {
        showToastShort("没有更多了..");
    }

    public static void showToastLong(String msg) {
        Toast toast = Toast.makeText(MyApplication.getInstance(),msg, Toast.LENGTH_LONG);
        if (toast instanceof Toast){
            VdsAgent.showToast(toast);
        }else {
            toast.show();
        }
    }
}
