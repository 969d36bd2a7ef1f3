/*
 * Singleton stack of activities that lets the app finish groups of them. Activities register
 * through addActivity, and within this class only the two finish methods take them off the stack.
 */
package com.dk.loansmaket_sotrepack.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    private AppManager() {
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束除cls以外的所有Activity
     */
    public void finishOtherActivity(Class<?> cls) {
        // Iterates over a copy so removing from the stack inside the loop does not throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match: subclasses of cls do not match and are finished too, while every
            // instance of cls stays.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    /**
     * 退出应用：结束所有Activity
     */
    public void exitApp() {
        // finish does not touch the stack here, so iterating it directly is fine; it is cleared
        // afterwards in one step.
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
