package com.dk.loansmaket_sotrepack;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dk.loansmaket_sotrepack.activity.HomeActivity;
import com.dk.loansmaket_sotrepack.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineFragmentTest extends AppTestBase {

    @Test
    public void tabFiveShowsMineAndItsBoundViewsTakeClicks() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab5).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment mine = home.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        assertTrue(mine.isVisible());
        for (int id : new int[]{R.id.img_left, R.id.img_right}) {
            View view = mine.getView().findViewById(id);
            assertTrue(view.hasOnClickListeners());
            assertTrue(view.performClick());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
