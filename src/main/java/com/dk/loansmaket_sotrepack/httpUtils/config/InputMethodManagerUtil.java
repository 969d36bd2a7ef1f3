/*
 * Clears references that the system InputMethodManager keeps to a focused View once that View's
 * Activity is finishing. It reads two private fields by reflection and sets them to null when the
 * held view belongs to a finishing Activity.
 */
package com.dk.loansmaket_sotrepack.httpUtils.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 释放InputMethodManager仍持有的、属于正在关闭界面的View，避免内存泄漏
 */
public class InputMethodManagerUtil {

    /**
     * Private field names inside InputMethodManager; a given Android version may lack either one.
     */
    private static final String[] FIELDS = {"mServedView", "mNextServedView"};

    public static void fixFocusedViewLeak(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each field is tried on its own, so a failure on the first does not skip the second.
        for (String name : FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                // Required because the fields are private; get and set below work on the imm
                // instance since they are not static.
                field.setAccessible(true);
                Object view = field.get(imm);
                // Only views whose context is itself a finishing Activity are cleared; views of
                // live screens, or whose context wraps an Activity, are left alone.
                if (view instanceof View && ((View) view).getContext() instanceof Activity
                        && ((Activity) ((View) view).getContext()).isFinishing()) {
                    field.set(imm, null);
                }
            } catch (Exception e) {
                // 该系统版本没有此字段或不允许访问
            }
        }
    }
}
