package com.dk.loansmaket_sotrepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.activity.AboutActivity;
import com.dk.loansmaket_sotrepack.activity.AddressListActivity;
import com.dk.loansmaket_sotrepack.activity.HomeActivity;
import com.dk.loansmaket_sotrepack.activity.LoginActivity;
import com.dk.loansmaket_sotrepack.activity.OrderActivity;
import com.dk.loansmaket_sotrepack.activity.SetActivity;
import com.dk.loansmaket_sotrepack.fragment.FourFragment;
import com.dk.loansmaket_sotrepack.fragment.OneFragment;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class EntriesTest extends AppTestBase {

    private static final int[] HOME_TILES = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4};
    private static final int[] MINE_ENTRIES = {R.id.ll_sqxyk, R.id.ll_yqpy, R.id.ll_gzgzh, R.id.ll_cjwt};

    @Test
    public void loggedOutEntriesOpenLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int id : HOME_TILES) {
            assertStarts(click(fragment(home, OneFragment.class), id), LoginActivity.class);
        }
        home.findViewById(R.id.tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = fragment(home, FourFragment.class).getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_qdl).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_tel).getVisibility());
        for (int id : new int[]{R.id.tv_qdl, R.id.ll_sqxyk, R.id.ll_yqpy, R.id.ll_gzgzh, R.id.ll_cjwt}) {
            assertStarts(click(fragment(home, FourFragment.class), id), LoginActivity.class);
        }

        click(fragment(home, FourFragment.class), R.id.tv_ljgm);
        assertTrue(fragment(home, OneFragment.class).isVisible());
        assertTrue(fragment(home, FourFragment.class).isHidden());
    }

    @Test
    public void loggedInEntriesOpenTheirScreens() {
        loginAs("13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = fragment(home, FourFragment.class).getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_tel).getVisibility());
        assertEquals("13800000001", ((TextView) mine.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_qdl).getVisibility());

        Object[][] entries = {{OneFragment.class, R.id.ll1, "鉴定评估"}, {OneFragment.class, R.id.ll2, "卡券中心"},
                {OneFragment.class, R.id.ll3, "养护维修"}, {OneFragment.class, R.id.ll4, "我的管家"},
                {FourFragment.class, R.id.ll_sqxyk, "我的订单"}, {FourFragment.class, R.id.ll_yqpy, "积分兑换"},
                {FourFragment.class, R.id.ll_gzgzh, "卡券中心"}};
        for (Object[] entry : entries) {
            Intent intent = click(fragment(home, (Class<?>) entry[0]), (Integer) entry[1]);
            assertStarts(intent, OrderActivity.class);
            OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
            assertEquals(entry[2], ((TextView) order.findViewById(R.id.title_middle)).getText().toString());
        }
        assertStarts(click(fragment(home, FourFragment.class), R.id.ll_cjwt), AddressListActivity.class);
    }

    @Test
    public void setScreenOpensAboutAndLogsOut() {
        loginAs("13800000002");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSet = click(fragment(home, FourFragment.class), R.id.img_right);
        assertStarts(toSet, SetActivity.class);

        SetActivity set = Robolectric.buildActivity(SetActivity.class, toSet).setup().get();
        set.findViewById(R.id.ll_about).performClick();
        Intent toAbout = shadowOf(set).getNextStartedActivity();
        assertStarts(toAbout, AboutActivity.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, toAbout).setup().get();
        assertEquals("关于" + about.getString(R.string.app_name),
                ((TextView) about.findViewById(R.id.title_middle)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        set.findViewById(R.id.tv_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MyApplication.user);
        assertEquals("", SharedPreferencesUtils.getInstance(set).getUSER());
        assertTrue(set.isFinishing());

        controller.pause().resume();
        View mine = fragment(home, FourFragment.class).getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_qdl).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_tel).getVisibility());
    }

    private static Fragment fragment(HomeActivity home, Class<?> cls) {
        return home.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    private static Intent click(Fragment fragment, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(fragment.getActivity()).clearNextStartedActivities();
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    private static void assertStarts(Intent intent, Class<?> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }
}
