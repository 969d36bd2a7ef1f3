package com.dk.loansmaket_sotrepack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.activity.HomeActivity;
import com.dk.loansmaket_sotrepack.activity.ProductDetailActivity;
import com.dk.loansmaket_sotrepack.fragment.OneFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductDetailTest extends AppTestBase {

    @Test
    public void tappedProductOpensItsDetail() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.getSupportFragmentManager().findFragmentByTag(OneFragment.class.getName())
                .getView().findViewById(R.id.recyclerView);
        waitFor(() -> grid.getChildCount() == 4);
        shadowOf(home).clearNextStartedActivities();

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertEquals("简约石英女士腕表", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥2800", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView images = detail.findViewById(R.id.recyclerView);
        assertEquals(2, images.getAdapter().getItemCount());
    }
}
