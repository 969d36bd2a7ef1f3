package com.dk.loansmaket_sotrepack.util.listener;

import android.content.DialogInterface;

/**
 * 对话框两个按钮的回调
 */
public interface DialogListener {

    void cancle(DialogInterface dialogInterface);

    void confirm(DialogInterface dialogInterface);
}
