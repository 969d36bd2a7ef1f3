package com.dk.loansmaket_sotrepack.httpUtils.config.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dk.loansmaket_sotrepack.AppTestBase;
import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.activity.LoginActivity;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.dk.loansmaket_sotrepack.httpUtils.config.exception.LoginException;
import com.dk.loansmaket_sotrepack.httpUtils.config.exception.LoginNoTelException;
import com.dk.loansmaket_sotrepack.httpUtils.config.exception.ServiceException;
import com.dk.loansmaket_sotrepack.util.GsonUtil;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GSonResponseBodyConverterTest extends AppTestBase {

    private static final String USER = "{\"status\":\"SUCCESS\",\"text\":\"登录成功\",\"t\":{\"count\":0,"
            + "\"user\":{\"userId\":7,\"token\":\"tk\",\"telphone\":\"13600136000\"}}}";

    private static UserInfoBean convert(String json) throws IOException {
        return new GSonResponseBodyConverter<UserInfoBean>(new Gson(), UserInfoBean.class)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    private static String reply(String status) {
        return "{\"status\":\"" + status + "\",\"text\":\"提示" + status + "\",\"t\":null}";
    }

    private static SharedPreferencesUtils signIn() throws IOException {
        MyApplication.user = convert(USER);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        prefs.setUSER(GsonUtil.GsonString(MyApplication.user));
        return prefs;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void successParsesTheBodyAlsoWithNullT() throws IOException {
        UserInfoBean bean = convert(USER);
        assertEquals("登录成功", bean.getText());
        assertEquals(7, bean.getT().getUser().getUserId());
        assertEquals("tk", bean.getT().getUser().getToken());
        UserInfoBean empty = convert(reply("SUCCESS"));
        assertEquals("提示SUCCESS", empty.getText());
        assertNull(empty.getT());
    }

    @Test
    public void wrongPasswordParsesLikeSuccess() throws IOException {
        UserInfoBean bean = convert("{\"status\":\"ERROR_PASSWORD\",\"text\":\"验证码错误\",\"t\":{\"count\":2}}");
        assertEquals(2, bean.getT().getCount());
        assertEquals("验证码错误", bean.getText());
    }

    @Test
    public void systemErrorClearsTheUserButOpensNoLogin() throws IOException {
        SharedPreferencesUtils prefs = signIn();
        ServiceException e = assertThrows(ServiceException.class, () -> convert(reply("SYSTEM_ERROR")));
        assertEquals("提示SYSTEM_ERROR", e.getMessage());
        assertNull(MyApplication.user);
        assertEquals("", prefs.getUSER());
        assertNull(nextStarted());
    }

    @Test
    public void lostSessionClearsTheUserAndOpensLogin() throws IOException {
        for (String status : new String[] {"REFRESH_TOKEN_EXPIRY", "ERROR_KEYPARAMS_MISSING_TOKEN",
                "ERROR_KEYPARAMS_MISSING_USER_ID"}) {
            SharedPreferencesUtils prefs = signIn();
            ServiceException e = assertThrows(ServiceException.class, () -> convert(reply(status)));
            assertEquals("提示" + status, e.getMessage());
            assertNull(MyApplication.user);
            assertEquals("", prefs.getUSER());
            Intent login = nextStarted();
            assertEquals(status, LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Test
    public void loginFailuresMapToTheirExceptions() {
        assertThrows(LoginException.class, () -> convert("{\"status\":\"ERROR_AUTH\",\"errcode\":4002}"));
        LoginNoTelException e = assertThrows(LoginNoTelException.class, () -> convert(reply("ERROR_MISSING_TELPHONE")));
        assertEquals("ERROR_MISSING_TELPHONE", e.getMessage());
        assertEquals("提示ERROR_MISSING_TELPHONE", e.getText());
    }

    @Test
    public void otherStatusesAndUnreadableBodiesBecomeServiceExceptions() throws IOException {
        signIn();
        assertEquals("提示ERROR_USER_LOCKING",
                assertThrows(ServiceException.class, () -> convert(reply("ERROR_USER_LOCKING"))).getMessage());
        assertNotNull(MyApplication.user);
        assertEquals("服务器数据解析错误",
                assertThrows(ServiceException.class, () -> convert("<html>502</html>")).getMessage());
        assertEquals("服务器数据解析错误",
                assertThrows(ServiceException.class, () -> convert("{\"status\":\"SUCCESS\",\"t\":[1]}")).getMessage());
        assertNull(nextStarted());
    }
}
