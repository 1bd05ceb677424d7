/*
 * Callbacks for paying a shop order: loading and completion, the card list, the pay and cancel
 * results, the polled order status and errors.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.okhttp.bean.ShopOrderModel;

/**
 * 商城订单确认支付
 */
public interface ConfirmPayContract {

    interface ConfirmPayView {
        void showLoading();

        void onRequestComplete();

        void showBankCards(BankCardListData data);

        /**
         * 输入验证码后的支付结果
         */
        void onPayCompleted(BaseBean baseBean);

        /**
         * 取消支付单的结果
         */
        void onPayFailed(BaseBean baseBean);

        /**
         * 轮询到的订单状态
         */
        void onOrderStatusChanged(ShopOrderModel shopOrderData);

        void showError(String message);
    }
}
