package com.dk.loansmaket_sotrepack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.activity.HomeActivity;
import com.dk.loansmaket_sotrepack.fragment.FourFragment;
import com.dk.loansmaket_sotrepack.fragment.MineFragment;
import com.dk.loansmaket_sotrepack.fragment.OneFragment;
import com.dk.loansmaket_sotrepack.fragment.ThreeFragment;
import com.dk.loansmaket_sotrepack.fragment.TwoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class StartAndTabsTest extends AppTestBase {

    private static final Class<?>[] FRAGMENTS = {OneFragment.class, TwoFragment.class, ThreeFragment.class,
            FourFragment.class, MineFragment.class};

    @Test
    public void startAsksPermissionsAndShowsHomeTab() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fragment(activity, OneFragment.class).isVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tabsSwitchFragmentAndHighlight() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        int[] icons = {R.id.ivTab1, R.id.ivTab2, R.id.ivTab3, R.id.ivTab4, R.id.ivTab5};
        int[] texts = {R.id.tvTab1, R.id.tvTab2, R.id.tvTab3, R.id.tvTab4, R.id.tvTab5};
        int[] selected = {R.drawable.ic_tab_home_selected, R.drawable.ic_tab_score_selected,
                R.drawable.ic_tab_emperor_selected, R.drawable.ic_tab_mine_selected, R.drawable.ic_launcher};
        int[] unselected = {R.drawable.ic_tab_home_unselected, R.drawable.ic_tab_score_unselected,
                R.drawable.ic_tab_emperor_unselected, R.drawable.ic_tab_mine_unselected, R.drawable.ic_launcher};

        for (int chosen : new int[]{1, 2, 3, 4, 0}) {
            activity.findViewById(tabs[chosen]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < tabs.length; i++) {
                Fragment fragment = fragment(activity, FRAGMENTS[i]);
                assertEquals(FRAGMENTS[i].getSimpleName(), i == chosen, fragment != null && fragment.isVisible());
                ImageView icon = activity.findViewById(icons[i]);
                assertEquals(i == chosen ? selected[i] : unselected[i],
                        shadowOf(icon.getDrawable()).getCreatedFromResId());
                assertEquals(Color.parseColor(i == chosen ? "#e08344" : "#b9b9b9"),
                        ((TextView) activity.findViewById(texts[i])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void backOnceTipsTwiceFinishes() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        Thread.sleep(1600);
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }

    private static Fragment fragment(HomeActivity activity, Class<?> cls) {
        return activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }
}
