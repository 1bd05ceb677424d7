/*
 * Screen callbacks for the repayment result page: a presenter reports loading, the loaded user
 * amounts, or an error message.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.network.bean.UserAmountData;

/**
 * 借款还款结果
 */
public interface PayResultBorrowContract {

    interface OrderView {
        void showLoading();

        void showUserAmount(UserAmountData userAmountData);

        void showError(String error);

        void onRetry();
    }
}
