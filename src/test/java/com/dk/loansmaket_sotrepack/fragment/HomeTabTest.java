/*
 * Opens HomeActivity and checks its first tab's product grid and pull-to-refresh. home builds the
 * activity, finds OneFragment by its class-name tag and waits until the grid holds four children,
 * the state both tests start from. One test checks the first and last rows' texts, waits for the
 * first image, and checks that a pull refresh ends with the same four items. The other points the
 * base URL at a closed local port, so the refresh fails with a network-error toast and the
 * indicator still closes.
 */
package com.dk.loansmaket_sotrepack.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.AppTestBase;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.activity.HomeActivity;
import com.dk.loansmaket_sotrepack.util.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeTabTest extends AppTestBase {

    private View home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View view = activity.getSupportFragmentManager().findFragmentByTag(OneFragment.class.getName()).getView();
        RecyclerView grid = view.findViewById(R.id.recyclerView);
        // Waiting for four rows means the first load has been bound before any assertion reads the
        // grid.
        waitFor(() -> grid.getChildCount() == 4);
        return view;
    }

    @Test
    public void gridShowsProductsAndPullReplacesThem() {
        View view = home();
        RecyclerView grid = view.findViewById(R.id.recyclerView);
        View first = grid.getChildAt(0);
        assertEquals("经典机械男士腕表", ((TextView) first.findViewById(R.id.tv1)).getText().toString());
        assertEquals("¥5000", ((TextView) first.findViewById(R.id.tv2)).getText().toString());
        assertEquals("¥899", ((TextView) grid.getChildAt(3).findViewById(R.id.tv2)).getText().toString());
        ImageView image = first.findViewById(R.id.iv1);
        // The image arrives asynchronously, so its drawable is waited for rather than asserted at
        // once.
        waitFor(() -> image.getDrawable() != null);

        SmartRefreshLayout layout = view.findViewById(R.id.smartLayoutHome);
        pull(layout);
        // Refreshing is true right after the pull and false later, so the refresh is seen both to
        // start and to end.
        assertTrue(layout.isRefreshing());
        waitFor(() -> !layout.isRefreshing());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("经典机械男士腕表", ((TextView) grid.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void failedRefreshShowsTipAndClosesIndicator() throws IOException {
        View view = home();
        int closedPort;
        // Port 0 on loopback picks a free port, and the socket closes at the end of the try block,
        // leaving a port where connections are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // The static base URL is changed only after the first load, so only the refresh goes to
        // the closed port.
        Constants.base_url = "http://127.0.0.1:" + closedPort + "/";
        SmartRefreshLayout layout = view.findViewById(R.id.smartLayoutHome);
        pull(layout);
        assertTrue(layout.isRefreshing());
        waitFor(() -> !layout.isRefreshing());
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
