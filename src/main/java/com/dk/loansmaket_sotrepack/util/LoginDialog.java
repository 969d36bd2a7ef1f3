/*
 * Offers a not-logged-in prompt whose confirm button opens the login screen. The singleton holds
 * no state: each showLoginDialog call builds, shows and wires a fresh dialog, so repeated calls
 * stack separate dialogs.
 */
package com.dk.loansmaket_sotrepack.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.activity.LoginActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class LoginDialog {

    private static LoginDialog instance;

    /**
     * Creates the instance on first use. The check is repeated inside the lock because another
     * thread may have created it while this one waited.
     */
    public static LoginDialog getInstance() {
        if (instance == null) {
            synchronized (LoginDialog.class) {
                if (instance == null) {
                    instance = new LoginDialog();
                }
            }
        }
        return instance;
    }
    private LoginDialog() {
    }
    public void showLoginDialog(Context mContext) {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.permission_dialog, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, layoutParams);
        // Pads the window 50 pixels on each side so the match-parent content does not reach the
        // screen edges.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);

        if (dialog instanceof Dialog){
            VdsAgent.showDialog(dialog);
        }else{

            dialog.show();
        }
        // The permission_dialog layout is reused, and its four texts are replaced here after the
        // dialog is shown.
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView dialog_content = view.findViewById(R.id.dialog_content);
        TextView cancle = view.findViewById(R.id.cancle);
        TextView confirm = view.findViewById(R.id.confirm);
        dialog_title.setText("友情提示");
        dialog_content.setText("您当前处于未登录状态，是否立即去登录");
        cancle.setText("取消");
        confirm.setText("去登录");
        cancle.setOnClickListener(v -> dialog.dismiss());
        // Dismisses before starting the login screen, which is launched from the application
        // context rather than the caller's context.
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            CommUtils.showActivity(MyApplication.getInstance(),LoginActivity.class,null);
        });
    }
}
