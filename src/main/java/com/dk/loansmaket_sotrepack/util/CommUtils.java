/*
 * Stateless static UI helpers: toasts through the application context, activity launches, two
 * confirm dialogs that report to a DialogListener, the app's version name, screen metrics and
 * bank-card display formatting. showTip depends on MyApplication.getInstance, so it only works
 * after Application.onCreate.
 */
package com.dk.loansmaket_sotrepack.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.util.listener.DialogListener;

/**
 * 公共方法：提示、跳转、对话框、版本号、屏幕与银行卡号格式
 */
public class CommUtils {

    public static void showTip(String msg) {
        // The application context lets callers without a live screen, such as HttpFunc, show a
        // toast; it must still be called on a thread with a Looper, such as the main thread
        // ApiModel delivers on.
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 非Activity的context（如Application）需新开任务栈
     */
    public static void showActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws AndroidRuntimeException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showDialog(Context context, String msg, String cancelText, String confirmText,
                                  final DialogListener listener) {
        // AlertDialog dismisses itself after either button, once the listener has been called;
        // tapping outside or pressing back closes it without calling the listener.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(cancelText, (dialog, which) -> listener.cancle(dialog))
                .setPositiveButton(confirmText, (dialog, which) -> listener.confirm(dialog))
                .show();
    }

    /**
     * 强制更新(isCoerce为1)时没有取消按钮，也不能点外部或返回关闭
     */
    public static void showDialogHasNewVersion(Context context, String title, String size, String remark,
                                               int isCoerce, String cancelText, String confirmText,
                                               final DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(size + "\n" + remark)
                .setPositiveButton(confirmText, (dialog, which) -> listener.confirm(dialog));
        if (isCoerce == 1) {
            // With cancelable off and no negative button, back and outside taps do nothing, so
            // confirm is the only way to close the dialog.
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton(cancelText, (dialog, which) -> listener.cancle(dialog));
        }
        builder.show();
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "0" if the package is not found.
            return "0";
        }
    }

    public static DisplayMetrics getPixels(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills a new DisplayMetrics from the default display; callers read widthPixels,
        // heightPixels or density from it.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * 银行卡号每4位一组，以空格分隔
     */
    public static String formatBankNo(String card) {
        // A space goes after each group of four digits only when another digit follows, so there
        // is no trailing space: "1234567812345678" becomes "1234 5678 1234 5678" and a 19-digit
        // number ends with a group of 3. A null card throws NullPointerException.
        return card.replaceAll("(\\d{4})(?=\\d)", "$1 ");
    }

    /**
     * 卡号以16sp显示
     */
    public static SpannableString setSpanSize(String text) {
        SpannableString span = new SpannableString(text);
        // The true flag makes 16 a dip value, so it does not follow the user's font scale; the
        // span covers the whole text.
        span.setSpan(new AbsoluteSizeSpan(16, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
