/*
 * Checks HomeActivity's two web tabs, TwoFragment and ThreeFragment: the URLs they load, how the
 * bottom bar and their own headers follow whether the tab's own page is shown, pull-to-refresh,
 * back-key history, and the JavaScript bridge objects registered under the name android.
 * RecordingWebView replaces Robolectric's WebView shadow for this class so every loadUrl call is
 * kept in order, not just the last. openTab starts HomeActivity with a url extra pointing at
 * three.html, clears activities started during setup, clicks a tab and returns its fragment.
 * finish loads a URL and calls the client's onPageFinished by hand, which is how the tests drive
 * each tab's reactions, and identity builds the setUserId script expected for a logged-in user.
 */
package com.dk.loansmaket_sotrepack.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.AppTestBase;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.activity.HomeActivity;
import com.dk.loansmaket_sotrepack.activity.LoginActivity;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@Config(shadows = WebTabsTest.RecordingWebView.class)
public class WebTabsTest extends AppTestBase {

    /** ShadowWebView keeping every loaded URL, not only the last. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Filled by the loadUrl override below; tests clear it to look only at loads made after a
         * given point.
         */
        final List<String> loaded = new ArrayList<>();

        /**
         * Single-argument loadUrl calls show up here too, which the tests that call loadUrl(url)
         * and then read loaded depend on.
         */
        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            loaded.add(url);
            // Calling the parent keeps getLastLoadedUrl and page history working for the other
            // assertions.
            super.loadUrl(url, headers);
        }
    }

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    private <F> F openTab(int tabId, Class<F> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("url", server.baseUrl() + "page/three.html");
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        home = controller.get();
        // Activities started during setup are dropped, so later getNextStartedActivity checks see
        // only what the bridge starts.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(tabId).performClick();
        idle();
        // Fragments are tagged with their class name, so the one class both finds and casts the
        // result.
        return type.cast(home.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> loaded(WebView webView) {
        return ((RecordingWebView) Shadow.extract(webView)).loaded;
    }

    private static void finish(WebView webView, String url) {
        webView.loadUrl(url);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    private static String identity(UserInfoBean user) {
        return "javascript:setUserId('" + user.getT().getUser().getUserId() + "','"
                + user.getT().getUser().getToken() + "')";
    }

    private String otherOrigin() {
        // The same server and port under the host name localhost, which the tests treat as a
        // different origin from the base URL.
        return "http://localhost:" + server.port() + "/page/two.html";
    }

    @Test
    public void tab2LoadsItsPageAndBarsFollowWhetherItIsShown() {
        TwoFragment two = openTab(R.id.tab2, TwoFragment.class);
        String page = server.baseUrl() + "page/two.html";
        // Exactly one load shows that opening tab2 loads its own page and not the url extra that
        // tab3 uses.
        assertEquals(Arrays.asList(page), loaded(two.webView));
        View bottom = home.findViewById(R.id.bottom1);

        // On a page other than its own, tab2 hides the bottom bar and shows its back arrow;
        // finishing its own page does the reverse.
        finish(two.webView, server.baseUrl() + "page/two-detail.html");
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.VISIBLE, two.img_left.getVisibility());

        finish(two.webView, page);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.GONE, two.img_left.getVisibility());
        // The first finish of its own page runs showAlert, while a repeated finish of the same
        // page loads nothing more, leaving the page as the last URL.
        assertEquals("javascript:showAlert()", shadowOf(two.webView).getLastLoadedUrl());
        finish(two.webView, page);
        assertEquals(page, shadowOf(two.webView).getLastLoadedUrl());
    }

    @Test
    public void tab2PullDownReloadsOwnPageAndCallsRefreshOnlyThere() {
        TwoFragment two = openTab(R.id.tab2, TwoFragment.class);
        String page = server.baseUrl() + "page/two.html";
        String detail = server.baseUrl() + "page/two-detail.html";
        finish(two.webView, detail);
        // Pulling on the detail page leaves the detail page as the last load after a second of
        // idling.
        pull(two.smartLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(detail, shadowOf(two.webView).getLastLoadedUrl());

        finish(two.webView, page);
        // Cleared so the next check shows the pull made exactly one load, of tab2's own page.
        loaded(two.webView).clear();
        pull(two.smartLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(page), loaded(two.webView));
        finish(two.webView, page);
        // Finishing that reload on its own page then runs refresh with an empty argument.
        assertEquals("javascript:refresh('')", shadowOf(two.webView).getLastLoadedUrl());
    }

    @Test
    public void tab2BridgeToastsAndSendsIdentityOnlyToOwnOrigin() {
        // Logged in before the tab opens, so the fragment sees this user from the start.
        UserInfoBean user = loginAs("13800000001");
        TwoFragment two = openTab(R.id.tab2, TwoFragment.class);
        TwoFragmentJs js = (TwoFragmentJs) shadowOf(two.webView).getJavascriptInterface("android");

        js.showToast("欢迎来到发现页");
        assertEquals("欢迎来到发现页", ShadowToast.getTextOfLatestToast());

        two.webView.loadUrl(server.baseUrl() + "page/two-detail.html");
        // On a page from the base origin, getUserId(2) answers with the user's id and token
        // through setUserId.
        js.getUserId(2);
        assertEquals(identity(user), shadowOf(two.webView).getLastLoadedUrl());

        two.webView.loadUrl(otherOrigin());
        // From the other origin neither argument loads anything or starts an activity, so the last
        // URL stays the other page.
        js.getUserId(2);
        js.getUserId(1);
        assertEquals(otherOrigin(), shadowOf(two.webView).getLastLoadedUrl());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void tab2BridgeLoggedOutClearsIdentityOrAsksToLogIn() {
        TwoFragment two = openTab(R.id.tab2, TwoFragment.class);
        TwoFragmentJs js = (TwoFragmentJs) shadowOf(two.webView).getJavascriptInterface("android");

        // Logged out, argument 2 loads setUserId with empty strings, while argument 1 opens
        // LoginActivity.
        js.getUserId(2);
        assertEquals("javascript:setUserId('','')", shadowOf(two.webView).getLastLoadedUrl());
        js.getUserId(1);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // goLoginPage shows a confirm dialog: cancel closes it without starting anything, while
        // confirm closes it and starts LoginActivity from the application context.
        js.goLoginPage();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您当前处于未登录状态，是否立即去登录",
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        js.goLoginPage();
        dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.confirm);
        assertEquals("去登录", confirm.getText().toString());
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tab3LoadsUrlExtraAndHeaderFollowsWhetherItIsShown() {
        ThreeFragment three = openTab(R.id.tab3, ThreeFragment.class);
        String page = server.baseUrl() + "page/three.html";
        // Opening tab3 loads the url extra and then an empty setUserId, as no user is logged in.
        assertEquals(Arrays.asList(page, "javascript:setUserId('','')"), loaded(three.webView));
        View bottom = home.findViewById(R.id.bottom1);

        finish(three.webView, otherOrigin());
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.GONE, three.ll_head.getVisibility());

        // Cleared so the list shows the order of loads on returning to its own page: the page,
        // then showAlert, then setUserId.
        loaded(three.webView).clear();
        finish(three.webView, page);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.VISIBLE, three.ll_head.getVisibility());
        assertEquals(Arrays.asList(page, "javascript:showAlert()", "javascript:setUserId('','')"),
                loaded(three.webView));
    }

    @Test
    public void backKeyGoesBackOnePagePerPressInBothTabs() {
        // Each tab comes from its own HomeActivity, and each WebView gets the same three-page
        // history and one back press that lands on the middle page.
        WebView[] views = {openTab(R.id.tab2, TwoFragment.class).webView,
                openTab(R.id.tab3, ThreeFragment.class).webView};
        for (WebView webView : views) {
            history(webView, server.baseUrl() + "page/two.html", server.baseUrl() + "page/two-detail.html",
                    server.baseUrl() + "page/three.html");
            View.OnKeyListener keys = keyListener(webView);
            assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK,
                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK,
                    new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
            assertEquals(server.baseUrl() + "page/two-detail.html", webView.getUrl());
        }
    }

    @Test
    public void tab3PushesIdentityOnFinishResumeAndShownAgainOnlyToOwnOrigin() {
        UserInfoBean user = loginAs("13800000002");
        ThreeFragment three = openTab(R.id.tab3, ThreeFragment.class);
        String page = server.baseUrl() + "page/three.html";

        // Identity is pushed on finishing its own page, on resume and on being shown again; the
        // page is reloaded before each step so the last URL shows only the new push.
        finish(three.webView, page);
        assertEquals(identity(user), shadowOf(three.webView).getLastLoadedUrl());
        finish(three.webView, otherOrigin());
        assertEquals(otherOrigin(), shadowOf(three.webView).getLastLoadedUrl());

        three.webView.loadUrl(page);
        // Pausing and resuming pushes the identity without any page finish.
        controller.pause().resume();
        assertEquals(identity(user), shadowOf(three.webView).getLastLoadedUrl());

        three.webView.loadUrl(page);
        // Switching to tab1 and back to tab3 counts as being shown again.
        home.findViewById(R.id.tab1).performClick();
        idle();
        three.webView.loadUrl(page);
        home.findViewById(R.id.tab3).performClick();
        idle();
        assertEquals(identity(user), shadowOf(three.webView).getLastLoadedUrl());
    }

    @Test
    public void tab3BridgeFollowsLoginState() {
        ThreeFragment three = openTab(R.id.tab3, ThreeFragment.class);
        ThreeFragmentJs js = (ThreeFragmentJs) shadowOf(three.webView).getJavascriptInterface("android");
        String page = server.baseUrl() + "page/three.html";

        js.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        three.webView.loadUrl(page);
        js.getUserId(2);
        assertEquals("javascript:setUserId('','')", shadowOf(three.webView).getLastLoadedUrl());
        js.getUserId(1);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        js.goLoginPage();
        assertEquals("您当前处于未登录状态，是否立即去登录", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_content)).getText().toString());

        // Once logged in mid-test, argument 1 sends the identity instead of opening login, and
        // still only while the own origin is loaded.
        UserInfoBean user = loginAs("13800000003");
        three.webView.loadUrl(page);
        js.getUserId(1);
        assertEquals(identity(user), shadowOf(three.webView).getLastLoadedUrl());
        three.webView.loadUrl(otherOrigin());
        js.getUserId(1);
        assertEquals(otherOrigin(), shadowOf(three.webView).getLastLoadedUrl());
    }
}
