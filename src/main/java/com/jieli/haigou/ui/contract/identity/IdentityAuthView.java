package com.jieli.haigou.ui.contract.identity;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 身份信息确认页面。
 */
public interface IdentityAuthView {
    /**
     * Result of submitting the card fields read by OCR.
     */
    void onIdCardResult(BaseBean result);

    /**
     * Result of submitting the name and number for the face channel.
     */
    void onLivenessResult(BaseBean result);

    void showError(String error);

    void hideLoading();

    void dismissLoading();
}
