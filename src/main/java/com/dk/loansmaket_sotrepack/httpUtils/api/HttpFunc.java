/*
 * Base RxJava Subscriber for API calls: onCompleted and onNext do nothing, and onError turns the
 * failure into a toast. Subclasses override onNext to use the data and keep this error handling
 * unless they override onError too.
 */
package com.dk.loansmaket_sotrepack.httpUtils.api;

import android.content.Context;

import com.dk.loansmaket_sotrepack.httpUtils.config.exception.LoginNoTelException;
import com.dk.loansmaket_sotrepack.httpUtils.config.exception.ServiceException;
import com.dk.loansmaket_sotrepack.util.CommUtils;

import java.io.IOException;

import rx.Subscriber;

/**
 * 接口回调基类：出错时提示用户（服务端的提示文字，或网络连接失败）
 */
public class HttpFunc<T> extends Subscriber<T> {

    /**
     * Kept for subclasses; the toasts here use the application context through CommUtils.
     */
    protected Context mContext;

    public HttpFunc(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * The app's own runtime exceptions are checked before IOException, which covers OkHttp
     * connection failures and timeouts; anything else gets a generic message. Example: a
     * ServiceException with message "验证码错误" shows exactly that text.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ServiceException) {
            CommUtils.showTip(e.getMessage());
        } else if (e instanceof LoginNoTelException) {
            // Uses getText, not getMessage, because the message holds the server status rather
            // than the prompt.
            CommUtils.showTip(((LoginNoTelException) e).getText());
        } else if (e instanceof IOException) {
            CommUtils.showTip("网络连接失败，请检查网络");
        } else {
            CommUtils.showTip("请求失败，请稍后重试");
        }
    }
}
