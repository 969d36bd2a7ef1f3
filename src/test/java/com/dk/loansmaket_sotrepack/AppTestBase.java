package com.dk.loansmaket_sotrepack;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.dk.loansmaket_sotrepack.httpUtils.api.ApiModel;
import com.dk.loansmaket_sotrepack.httpUtils.api.HttpFunc;
import com.dk.loansmaket_sotrepack.util.AesUtil;
import com.dk.loansmaket_sotrepack.util.Constants;
import com.dk.loansmaket_sotrepack.util.GsonUtil;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ApiStubServer;

/** Runs each test class against its own stand-in API server on 127.0.0.1, logged out at start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ApiStubServer server;

    @BeforeClass
    public static void startServer() {
        server = new ApiStubServer().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        Constants.base_url = server.baseUrl();
        Constants.three_web_url = server.baseUrl() + "page/two.html";
        MyApplication.user = null;
    }

    /** Butter Knife drops a click until the looper has run since the last one: the next test's first click. */
    @After
    public void releaseClickDebounce() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: replies arrive from Rx's io threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pulling the view down far: what starts a pull-to-refresh. */
    protected static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        int[] ys = {10, 800, 800};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    protected static void history(WebView webView, String... urls) {
        for (String url : urls) {
            shadowOf(webView).pushEntryToHistory(url);
        }
    }

    /** The view's OnKeyListener: ShadowWebView does not pass key events on to it. */
    protected static View.OnKeyListener keyListener(View view) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
    }

    /** Logs in through the server (check code, then login) and stores the user as the app does. */
    protected static UserInfoBean loginAs(String tel) {
        String earlier = server.sentCode(tel);
        ApiModel.getInstance().SendCheckCode(AesUtil.paramAesEncrypt("{\"telphone\":\"" + tel + "\",\"type\":1}"))
                .subscribe(new HttpFunc<>(MyApplication.getInstance()));
        waitFor(() -> server.sentCode(tel) != null && !server.sentCode(tel).equals(earlier));
        AtomicReference<UserInfoBean> user = new AtomicReference<>();
        ApiModel.getInstance().login(tel, server.sentCode(tel)).subscribe(new HttpFunc<UserInfoBean>(MyApplication.getInstance()) {
            @Override
            public void onNext(UserInfoBean bean) {
                user.set(bean);
            }
        });
        waitFor(() -> user.get() != null);
        MyApplication.user = user.get();
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).setUSER(GsonUtil.GsonString(user.get()));
        return user.get();
    }
}
