/*
 * Callbacks for the register, login and password screens: five typed result callbacks, one error
 * text, the end of loading and a data-cleared notice.
 */
package com.jieli.haigou.ui.contract.account;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.Baiqishi;
import com.jieli.haigou.ui.bean.Register;
import com.jieli.haigou.ui.bean.User;
import com.jieli.haigou.ui.bean.Yanzhengma;

/**
 * 注册、登录、找回密码页面。每个请求的结果各有一个回调，失败统一走 showError。
 */
public interface AccountView {
    void onVerifyCodeResult(Yanzhengma yanzhengma);

    void onRegisterResult(Register register);

    void onLoginResult(User user);

    void onPasswordResetResult(BaseBean baseBean);

    void onBaiqishiResult(Baiqishi baiqishi);

    void showError(String msg);

    void hideLoading();

    /**
     * Separate from hideLoading; implementers must handle both.
     */
    void onDataCleared();
}
