/*
 * Drives LoginActivity under Robolectric through its phone-and-code login form, checking toast
 * texts, the code button's countdown, the user stored after a good code, and the retry dialogs
 * after wrong codes. Each test builds a fresh activity. The tap helper clicks a view and drains
 * the main looper so posted work runs before assertions. requestCode types a number and waits for
 * the code button to turn disabled. The countdown runs on a TestScheduler swapped in for RxJava's
 * computation scheduler, and resetClock removes that hook after every test.
 */
package com.dk.loansmaket_sotrepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.AppTestBase;
import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class LoginTest extends AppTestBase {

    /**
     * Each test assigns this before calling tap or requestCode, since both helpers look up views
     * through it.
     */
    private LoginActivity activity;

    @After
    public void resetClock() {
        // RxJavaHooks is static, so a scheduler hook left by one test would leak into the next
        // test run in the same JVM.
        RxJavaHooks.reset();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as a toast or a text change,
        // so the assertions that follow see it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void requestCode(String tel) {
        ((EditText) activity.findViewById(R.id.etTel)).setText(tel);
        tap(R.id.tv_yzm);
        // The button turning disabled marks that the code request went through, and the test waits
        // for it rather than asserting at once.
        waitFor(() -> !activity.findViewById(R.id.tv_yzm).isEnabled());
    }

    @Test
    public void checksRunInOrderAndCodeButtonCountsDown() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText tel = activity.findViewById(R.id.etTel);
        TextView yzm = activity.findViewById(R.id.tv_yzm);
        // Checks apply in order: an empty number, then the 7-digit 1380013 failing the format
        // check, then a valid 11-digit number with no code requested yet; each tap shows only the
        // first failing check's toast.
        tap(R.id.btnRegist);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        tel.setText("1380013");
        tap(R.id.btnRegist);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        tel.setText("13800138001");
        tap(R.id.btnRegist);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        // The hook must be in place before requestCode so the countdown is scheduled on this
        // clock, whose time stays frozen until triggerActions or advanceTimeBy.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        requestCode("13800138001");
        assertNotNull(server.sentCode("13800138001"));
        // triggerActions runs only what is due at time zero, and the looper idle then carries that
        // tick to the TextView, which reads 60 seconds.
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60秒后重发", yzm.getText().toString());
        // With a code requested but the code field empty, the check now stops at the empty-code
        // message.
        tap(R.id.btnRegist);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // Advancing 61 seconds runs past the whole 60-second count, after which the button's
        // original text and enabled state are back.
        clock.advanceTimeBy(61, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", yzm.getText().toString());
        assertTrue(yzm.isEnabled());
    }

    @Test
    public void rightCodeLogsInAndStoresUser() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        requestCode("13800138002");
        ((EditText) activity.findViewById(R.id.etPwd)).setText(server.sentCode("13800138002"));
        tap(R.id.btnRegist);
        // Login finishes asynchronously, and the activity finishing is the success signal; only
        // then are MyApplication.user and the saved preference checked.
        waitFor(() -> activity.isFinishing());
        assertEquals("13800138002", MyApplication.user.getT().getUser().getTelphone());
        assertTrue(new SharedPreferencesUtils(activity).getUSER().contains("13800138002"));
    }

    @Test
    public void wrongCodeAsksToRetryTwiceThenShowsServerText() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        requestCode("13800138003");
        String code = server.sentCode("13800138003");
        ((EditText) activity.findViewById(R.id.etPwd)).setText(code.startsWith("1") ? "000000" : "111111");
        for (int i = 1; i <= 2; i++) {
            // The latest dialog stays referenced after dismissal, so the wait compares against the
            // one captured here to spot a newly made dialog.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            tap(R.id.btnRegist);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            assertEquals("密码输入不正确，是否找回密码？",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
        // After two retry dialogs, the third wrong attempt shows a toast instead; the latest
        // dialog staying the same proves no new dialog was made, while the user stays null and the
        // activity stays open.
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        tap(R.id.btnRegist);
        waitFor(() -> "验证码错误，已输错3次".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(second, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(MyApplication.user);
        assertFalse(activity.isFinishing());
    }
}
