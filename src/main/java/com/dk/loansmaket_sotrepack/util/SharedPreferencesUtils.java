/*
 * Thin wrapper over one private preferences file that holds the logged-in user string and a login
 * counter. getInstance makes a new wrapper on each call, but every wrapper reads and writes the
 * same file. Writes use apply, so new values are visible in memory at once while the disk write
 * happens in the background.
 */
package com.dk.loansmaket_sotrepack.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dk.loansmaket_sotrepack.MyApplication;

/**
 * 本地存储：登录用户（JSON）与登录次数
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "loansmaket";
    private static final String USER = "USER";
    private static final String LOGINNUM = "LOGINNUM";
    private final SharedPreferences sp;

    /**
     * context为null时（如BaseNetActivity的addView中）使用Application
     */
    public static SharedPreferencesUtils getInstance(Context context) {
        // A null context falls back to the Application, which only works after
        // MyApplication.onCreate has run.
        return new SharedPreferencesUtils(context != null ? context : MyApplication.getInstance());
    }

    public SharedPreferencesUtils(Context context) {
        // Uses the application context so the wrapper never holds on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getUSER() {
        // null when nothing was ever saved, "" after SetActivity's logout.
        return sp.getString(USER, null);
    }

    public void setUSER(String user) {
        // Stores the user string as given; apply returns before the disk write finishes.
        sp.edit().putString(USER, user).apply();
    }

    public void setLOGINNUM(int num) {
        sp.edit().putInt(LOGINNUM, num).apply();
    }
}
