package com.dk.loansmaket_sotrepack.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.dk.loansmaket_sotrepack.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UtilTest extends AppTestBase {

    @Test
    public void weekDayOfKnownDates() {
        assertEquals("周一", CurrencyUtils.calculateWeekDay(2024, 1, 1));
        assertEquals("周四", CurrencyUtils.calculateWeekDay(2024, 2, 29));
        assertEquals("周日", CurrencyUtils.calculateWeekDay(2023, 12, 31));
        assertEquals("周六", CurrencyUtils.calculateWeekDay(2025, 3, 15));
        assertEquals("周二", CurrencyUtils.calculateWeekDay(2000, 2, 29));
        assertEquals("周三", CurrencyUtils.calculateWeekDay(2019, 7, 10));
        assertEquals("周五", CurrencyUtils.calculateWeekDay(2021, 1, 1));
    }

    @Test
    public void loadingDialogIsReplacedAndDismissed() {
        DialogToast.showLoading("提交中");
        ProgressDialog first = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals("提交中", shadowOf(first).getMessage().toString());

        DialogToast.showLoading();
        ProgressDialog second = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertEquals("正在加载..", shadowOf(second).getMessage().toString());

        DialogToast.dismiss();
        assertFalse(second.isShowing());
    }

    @Test
    public void toastsShowTheirText() {
        DialogToast.showToastShort("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        DialogToast.showNoMoreMsg();
        assertEquals("没有更多了..", ShadowToast.getTextOfLatestToast());
    }
}
