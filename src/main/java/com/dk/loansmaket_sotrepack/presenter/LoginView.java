/*
 * Callbacks the login presenter calls: the user bean on success, the error text on failure.
 */
package com.dk.loansmaket_sotrepack.presenter;

import com.dk.loansmaket_sotrepack.base.BaseView;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;

public interface LoginView extends BaseView{

    void LoginSuccess(UserInfoBean userInfoBean);

    void LoginError(String msg);
}
