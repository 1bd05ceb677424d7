package com.jieli.haigou.ui.contract.login;

import com.jieli.haigou.ui.bean.User;
import com.jieli.haigou.ui.bean.Yanzhengma;

/**
 * 登录页面：密码登录或短信验证码登录。
 */
public interface LoginView {
    /**
     * Result of a login, by password or by SMS code.
     */
    void onPwdLogin(User user);

    /**
     * Result of sending the login SMS code.
     */
    void onSmsCode(Yanzhengma yanzhengma);

    void onLoginError(String errorInfo);

    /**
     * Called when a request has finished, whatever its result.
     */
    void onLoginRequestFinished();
}
