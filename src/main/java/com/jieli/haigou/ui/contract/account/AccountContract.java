/*
 * Five account requests that take the mobile number and credentials as plain strings; only
 * loadBaiqishi takes no arguments.
 */
package com.jieli.haigou.ui.contract.account;

import com.jieli.haigou.base.BaseContract;

/**
 * 账号：验证码、注册、找回密码、登录、白骑士 token。
 */
public interface AccountContract<T> extends BaseContract.Presenter<T> {
    void sendVerificationCode(String mobile, String scene);

    void register(String mobile, String smsCode, String password);

    void forgetPassword(String mobile, String code, String password);

    void loadBaiqishi();

    /**
     * Besides the credentials, login forwards two device identifiers, clientId and deviceToken.
     */
    void login(String mobile, String pwd, String clientId, String deviceToken);
}
