/*
 * Declares the withdrawal screen's requests for the order list, cash-out, order cancellation and
 * the default bank card, plus their view callbacks. Amounts and timestamps are passed as strings.
 * Some callbacks carry an extra string, the user id or a keyword, beside the result.
 */
package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui2.bean.OrderList;
import com.jieli.haigou.ui2.bean.SoldForCash;

/**
 * 提现
 */
public interface WithdrawContract {
    interface WithdrawPresenter<T> extends BaseContract.Presenter<T> {
        void loadOrderList(String userId, String timestamp);
        void loadSoldForCash(String userId, String amount, String payment);
        /**
         * This and cancelDirectSellOrder share the same (userId, orderId) shape, so callers must
         * pick the right one.
         */
        void cancelOrder(String userId, String orderId);
        void cancelDirectSellOrder(String userId, String orderId);
        /**
         * The amount is passed as a String together with the user id.
         */
        void loadDefaultBankCard(String userId, String amount);
    }

    interface WithdrawView extends BaseContract.View2 {
        void showBankCardTransfer(BankCard bankCard, String userId);
        void onOrderCancelled(BaseBean result);
        void showOrderList( OrderList orderList);
        void showCashResult(SoldForCash cash , String keyWord);
    }
}
