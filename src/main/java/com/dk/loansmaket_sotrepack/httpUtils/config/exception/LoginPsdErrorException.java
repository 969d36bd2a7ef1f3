/*
 * An IOException that carries a numeric status and the UserInfoBean sent with a failed login. Both
 * can be replaced through setters, and getMessage returns null because no message is passed to the
 * superclass.
 */
package com.dk.loansmaket_sotrepack.httpUtils.config.exception;

import com.dk.loansmaket_sotrepack.bean.UserInfoBean;

import java.io.IOException;

/** 密码错误的异常
 * @ClassName LoginPsdErrorException
 */

public class LoginPsdErrorException extends IOException {

    private int status;
    private UserInfoBean loginErrorBean;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserInfoBean getLoginErrorBean() {
        return loginErrorBean;
    }

    public void setLoginErrorBean(UserInfoBean loginErrorBean) {
        this.loginErrorBean = loginErrorBean;
    }

    public LoginPsdErrorException(int status, UserInfoBean loginErrorBean) {
        this.status = status;
        this.loginErrorBean = loginErrorBean;
    }
}
