/*
 * Receives the personal-info certification result as a BaseBean, an error text, or a loading
 * dismissal.
 */
package com.jieli.haigou.ui.contract.userinfo;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 个人信息认证（学历、婚姻、职业、工作年限、公司）。
 */
public interface AddUserInfoView {
    void handleCertifyResult(BaseBean data);

    void showError(String errorMsg);

    void dismissLoading();
}
