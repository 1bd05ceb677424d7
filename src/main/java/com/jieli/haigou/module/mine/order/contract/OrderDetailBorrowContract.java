/*
 * Callbacks for the borrow detail page: the detail data, hiding loading, error text and a network
 * retry signal.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.network.bean.OrderDetailBorrowData;

/**
 * 借款详情
 */
public interface OrderDetailBorrowContract {

    interface View {
        void showDetail(OrderDetailBorrowData data);

        void hideLoading();

        void showErrorMessage(String s);

        void onNetworkRetry();
    }
}
