/*
 * Checks the two web-page activities, WebActivity and WebActivityHasHeader: which URL each loads
 * from its intent, how the back key and the header arrow walk page history, and how the header
 * title follows a finished page. open builds an intent with an optional web_url string and an
 * optional data extra. That extra is a GetConfigListBean parsed from JSON with two entries whose
 * url fields are dataUrl and dataUrl with x appended. Tests read loaded and current URLs through
 * Robolectric's WebView shadow, and the history and keyListener helpers come from the shared base
 * class.
 */
package com.dk.loansmaket_sotrepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dk.loansmaket_sotrepack.AppTestBase;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.bean.GetConfigListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends AppTestBase {

    private static <A extends Activity> A open(Class<A> type, String webUrl, String dataUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (webUrl != null) {
            intent.putExtra("web_url", webUrl);
        }
        if (dataUrl != null) {
            // Two entries with different URLs let the tests show that the first entry's url is the
            // one loaded.
            intent.putExtra("data", new Gson().fromJson("{\"status\":\"1\",\"t\":[{\"url\":\"" + dataUrl
                    + "\"},{\"url\":\"" + dataUrl + "x\"}]}", GetConfigListBean.class));
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void opensWebUrlOrDataUrlAndWebUrlWins() {
        String a = server.baseUrl() + "page/two.html";
        String b = server.baseUrl() + "page/three.html";
        // Both activity types go through the same three cases: web_url only, data only, and both,
        // where web_url must win.
        for (Class<? extends Activity> type : new Class[] {WebActivity.class, WebActivityHasHeader.class}) {
            WebView webView = open(type, a, null).findViewById(R.id.webView);
            assertEquals(a, shadowOf(webView).getLastLoadedUrl());
            webView = open(type, null, b).findViewById(R.id.webView);
            assertEquals(b, shadowOf(webView).getLastLoadedUrl());
            webView = open(type, a, b).findViewById(R.id.webView);
            assertEquals(a, shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void backKeyWalksPageHistory() {
        WebView webView = open(WebActivity.class, server.baseUrl() + "page/two.html", null).webView;
        // History holds three pages with three.html current, so one back press should land on
        // two-detail.html.
        history(webView, server.baseUrl() + "page/two.html", server.baseUrl() + "page/two-detail.html",
                server.baseUrl() + "page/three.html");
        View.OnKeyListener keys = keyListener(webView);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        // Only ACTION_DOWN is acted on; the matching ACTION_UP returns false and does not navigate
        // again, as the URL check after it shows.
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(server.baseUrl() + "page/two-detail.html", webView.getUrl());
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(server.baseUrl() + "page/two.html", webView.getUrl());
        // At the first page there is nothing to go back to, so the key is not consumed and goBack
        // ran exactly twice.
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(2, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void headerBackArrowGoesBackThenFinishes() {
        WebActivityHasHeader activity = open(WebActivityHasHeader.class, server.baseUrl() + "page/two.html", null);
        history(activity.webView, server.baseUrl() + "page/two.html", server.baseUrl() + "page/two-detail.html");
        // With history left, the arrow goes back one page and leaves the activity open.
        activity.img_left.performClick();
        assertEquals(server.baseUrl() + "page/two.html", activity.webView.getUrl());
        assertFalse(activity.isFinishing());
        // Idling lets work posted by the first click settle; the second click then has no history
        // left and finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        activity.img_left.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerShowsPageTitleWhenPageFinishes() {
        WebActivityHasHeader activity = open(WebActivityHasHeader.class, server.baseUrl() + "page/two.html", null);
        // ShadowWebView's title is the page's URL.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, activity.webView.getUrl());
        assertEquals(server.baseUrl() + "page/two.html", activity.titleMiddle.getText().toString());
    }
}
