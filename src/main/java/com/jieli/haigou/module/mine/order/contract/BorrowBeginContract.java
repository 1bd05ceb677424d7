/*
 * Callbacks for the start-borrow page: loading state, the user's amount, the user's status, borrow
 * data and error text.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.network.bean.BorrowData;
import com.jieli.haigou.network.bean.UserAmountData;
import com.jieli.haigou.network.bean.UserStaticData;

/**
 * 开始借款
 */
public interface BorrowBeginContract {

    interface View {
        void showLoading();

        void hideLoading();

        void onUserAmountLoaded(UserAmountData userAmountData);

        void onUserStaticLoaded(UserStaticData userStaticData);

        void onBorrowLoaded(BorrowData borrowData);

        void onError(String errorMessage);
    }
}
