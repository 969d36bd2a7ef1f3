/*
 * Maps a Gregorian year, month and day to a Chinese weekday label using a closed-form day-of-week
 * formula.
 */
package com.dk.loansmaket_sotrepack.util;

public class CurrencyUtils {

    /**
     * 获取星期
     */
    public static String calculateWeekDay(int mYear, int mMonth, int mDay) {
        int week = 0;
        int year = mYear;
        int month = mMonth;
        int day = mDay;
        String weekday = "";
        // January and February count as months 13 and 14 of the previous year, as the formula
        // needs.
        if (month == 1 || month == 2) {
            month += 12;
            year--;
        }
        // Remainder 0 is Monday. For example, day 1, month 3, year 2001 gives 1+6+2+2001+500-20+5
        // = 2495, and 2495 % 7 = 3, which is 周四.
        week = (day + 2 * month + 3 * (month + 1) / 5 + year + year / 4 - year
                / 100 + year / 400) % 7;
        switch (week) {
            case 1:
                weekday = "周二";
                break;
            case 2:
                weekday = "周三";
                break;
            case 3:
                weekday = "周四";
                break;
            case 4:
                weekday = "周五";
                break;
            case 5:
                weekday = "周六";
                break;
            case 6:
                weekday = "周日";
                break;
            case 0:
                weekday = "周一";
                break;
        }
        return weekday;
    }
}
