/*
 * Callbacks for the order list: loading, the borrow list data, error text and a retry signal.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.network.bean.OrderListBorrowData;

/**
 * 白条、借款订单列表
 */
public interface OrderContract2 {

    interface OrderView {
        void showLoading();

        void showOrderList(OrderListBorrowData data);

        void showError(String err);

        void onRetry();
    }
}
