/*
 * Declares one key callback taking a key code and KeyEvent and returning a boolean.
 */
package com.dk.loansmaket_sotrepack.base;

import android.view.KeyEvent;

/**
 * <功能详细描述> 返回键拦截功能
 */

//需要拦截返回键的类只需要implements这个接口
    public  interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
