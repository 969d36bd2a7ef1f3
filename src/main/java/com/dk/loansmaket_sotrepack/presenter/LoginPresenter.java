/*
 * Runs the login request and relays its result to the view, which must implement LoginView because
 * both callbacks cast to it.
 */
package com.dk.loansmaket_sotrepack.presenter;

import android.content.Context;
import android.util.Log;

import com.dk.loansmaket_sotrepack.base.BasePresenter;
import com.dk.loansmaket_sotrepack.base.BaseView;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.dk.loansmaket_sotrepack.httpUtils.api.ApiModel;
import com.dk.loansmaket_sotrepack.httpUtils.api.HttpFunc;

/** 登陆接口
 */

public class LoginPresenter extends BasePresenter {
    public LoginPresenter(Context mContext, BaseView view) {
        super(mContext, view);
    }
    public void login(String telPhone,String checkCode) {
        // The progress dialog appears on subscription and closes on unsubscribe, which RxJava
        // performs after completion or error as well as on cancellation.
        addSubscription(ApiModel.getInstance().login(telPhone,checkCode)
                .doOnSubscribe(() -> {
                    showProgressDialog(mContext); //显示进度条
                })
                .doOnUnsubscribe(() -> {
                    dismissProgressDialog(); //隐藏进度条
                })
                .subscribe(new HttpFunc<UserInfoBean>(mContext){
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        super.onNext(userInfoBean);
                        ((LoginView)view).LoginSuccess(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first. The view may then receive a null message,
                        // for instance from a LoginException thrown by the converter, which
                        // carries none. String.valueOf logs that case as the text null.
                        super.onError(e);
                        Log.i("swt",String.valueOf(e.getMessage()));
                        ((LoginView)view).LoginError(e.getMessage());
                    }
                }));
    }
}
