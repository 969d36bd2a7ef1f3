/*
 * Converts each response body into the requested type, reading the status field first and handing
 * the text to Gson only for SUCCESS or ERROR_PASSWORD. Session statuses clear the stored user and,
 * except SYSTEM_ERROR, open the login screen before failing. Other outcomes become typed
 * exceptions, with -3 for unparsable text and -2 for server-reported failures.
 */
package com.dk.loansmaket_sotrepack.httpUtils.config.converter;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.activity.LoginActivity;
import com.dk.loansmaket_sotrepack.httpUtils.config.exception.LoginException;
import com.dk.loansmaket_sotrepack.httpUtils.config.exception.LoginNoTelException;
import com.dk.loansmaket_sotrepack.httpUtils.config.exception.ServiceException;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.socks.library.KLog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**

Gson Converter
**/
final class GSonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    /**
     * Target type as given to the converter; its toString is searched for the BasePojo class name,
     * which also matches parameterized forms of that class.
     */
    private final Type type;
 
    public GSonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }
 
    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be read only once, so this one string feeds the log, the JSONObject and
        // Gson.
        String json = value.string();
        KLog.json(json);
        try {
            JSONObject obj = new JSONObject(json);
            if ("SUCCESS".equals(obj.optString("status"))) {
                try {
                    // 如果无t的情况,直接转为string字段
                    if (obj.optString("t").equals("null")) {
                        // optString renders a JSON null t as the text null, and only then is every
                        // "t":null, nested ones included, rewritten to a data string. For example,
                        // {"t":null} for a BasePojo type becomes {"data":"[]"}. The pattern has no
                        // space after the colon, so "t": null with a space is not matched.
                        if (type.toString().contains("com.dk.loansmaket_sotrepack.pojo.BasePojo")) {
                            json = json.replaceAll("\"t\":null", "\"data\":\"[]\"");
                        } else {
                            json = json.replaceAll("\"t\":null", "\"data\":\"{}\"");
                        }
                    }
                    return gson.fromJson(json, type);
                } catch (Exception e) {
                    // Any Gson failure, not only a syntax error, is reported with the parse error
                    // code -3.
                    throw new ServiceException(-3,"服务器数据解析错误");}
            } else if ("SYSTEM_ERROR".equals(obj.optString("status")) || "REFRESH_TOKEN_EXPIRY".equals(obj.optString("status"))
                    || "ERROR_KEYPARAMS_MISSING_TOKEN".equals(obj.optString("status")) || "ERROR_KEYPARAMS_MISSING_USER_ID".equals(obj.optString("status"))) {
                MyApplication.user = null;
                new SharedPreferencesUtils(MyApplication.getInstance().getApplicationContext()).setUSER("");
                // SYSTEM_ERROR also drops the user, both in memory and saved, but opens no login
                // screen.
                if (!"SYSTEM_ERROR".equals(obj.optString("status"))){

                CommUtils.showActivity(MyApplication.getInstance().getApplicationContext(), LoginActivity.class, null);
                }

                throw new ServiceException(-2,obj.optString("text"));
            } else if (4002 == obj.optInt("errcode")) {
                // 授权码失效
                throw new LoginException();
            } else if ("ERROR_MISSING_TELPHONE".equals(obj.optString("status"))) {
                throw new LoginNoTelException(-2,obj.optString("status"),obj.optString("text"));
            } else if ("ERROR_PASSWORD".equals(obj.optString("status"))) {
                // A wrong password is parsed like success, so the caller receives the body instead
                // of an exception.
                try {
                    // 如果无t的情况,直接转为string字段
                    if (obj.optString("t").equals("null")) {
                        if (type.toString().contains("com.dk.loansmaket_sotrepack.pojo.BasePojo")) {
                            json = json.replaceAll("\"t\":null", "\"data\":\"[]\"");
                        } else {
                            json = json.replaceAll("\"t\":null", "\"data\":\"{}\"");
                        }
                    }
                    return gson.fromJson(json, type);
                } catch (Exception e) {
                    throw new ServiceException(-3,"服务器数据解析错误");}
            } else {
                throw new ServiceException(-2,obj.optString("text"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ServiceException(-3,"服务器数据解析错误");
        }
    }
 
}
