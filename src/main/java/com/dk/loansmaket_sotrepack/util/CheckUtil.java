/*
 * Static input checks.
 */
package com.dk.loansmaket_sotrepack.util;

/**
 * 输入校验
 */
public class CheckUtil {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位数字
     */
    public static boolean isMobile(String tel) {
        // Null gives false; an 11-digit string starting 13 passes, while one starting 12, one with
        // spaces or one with a +86 prefix fails.
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }
}
