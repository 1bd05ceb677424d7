/*
 * Callbacks an eligibility screen implements: loading, the user's verification status, the result
 * of creating an order, or an error message.
 */
package com.jieli.haigou.module.mine.order.contract.view;

import com.jieli.haigou.network.bean.UserStaticData;
import com.jieli.haigou.network.bean.WhiteAddOrderData;

/**
 * 白条资格申请
 */
public interface EligibilityView {

    void showLoading();

    void onUserStaticResult(UserStaticData bean);

    void onWhiteAddOrderResult(WhiteAddOrderData bean);

    void showError(String error);
}
