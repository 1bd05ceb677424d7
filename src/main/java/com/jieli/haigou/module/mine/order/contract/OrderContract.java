/*
 * Holds two view interfaces that share no members, one for the confirm-order page and one for
 * borrow repayment, so each page implements only its own set.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.network.bean.OrderData;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui2.bean.OrderIdInfo;
import com.jieli.haigou.network.bean.WhiteConfirmOrderData;
import com.jieli.haigou.network.bean.WhiteSubmitOrderData;

/**
 * 创建订单与借款还款
 */
public interface OrderContract {

    /**
     * 确认订单页（OrderPresenter2）
     */
    interface OrderView {
        void showWhiteConfirm(WhiteConfirmOrderData bean);

        void showOrderDetail(OrderData bean);

        void showAddressList(Address dataList);

        void onOrderAdded(BaseModel<OrderIdInfo> bean);

        void showWhiteSubmit(WhiteSubmitOrderData data);

        void onError(String result);

        /**
         * onEmpty and onRefresh carry no data; they only signal the page's state.
         */
        void onEmpty();

        void onRefresh();
    }

    /**
     * 借款、白条还款页（ConfirmPayPresenter）
     */
    interface ConfirmPayView {
        void showLoading();

        void onLoadingDone();

        void onBankCardsLoaded(BankCardListData data);

        /**
         * 输入验证码后的还款结果
         */
        void onRepayResult(BaseBean data);

        /**
         * 取消还款单的结果
         */
        void onCancelOrderResult(BaseBean data);

        /**
         * Errors for this view arrive as onPayError, not under the onError name that OrderView
         * uses.
         */
        void onPayError(String message);
    }
}
