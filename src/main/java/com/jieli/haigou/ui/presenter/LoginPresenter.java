package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.login.LoginView;

/**
 * Presenter for the login screen: the login SMS code and the login itself, by password or by
 * code. Results that arrive after the screen is gone are dropped.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    private HaigouApi apiService;

    public LoginPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
    }

    /**
     * type "1" asks for a login code.
     */
    public void sendSmsCode(String phone, String type) {
        request(apiService.sendVerifyCode(phone, type), data -> view.onSmsCode(data),
                message -> view.onLoginError("登录短信验证码:" + message), () -> view.onLoginRequestFinished());
    }

    /**
     * loginType "0" logs in with the password, "1" with the SMS code; the other one is "".
     */
    public void login(String phone, String password, String code, String loginType) {
        request(apiService.login(phone, password, code, loginType), user -> view.onPwdLogin(user),
                message -> view.onLoginError("登录:" + message), () -> view.onLoginRequestFinished());
    }
}
