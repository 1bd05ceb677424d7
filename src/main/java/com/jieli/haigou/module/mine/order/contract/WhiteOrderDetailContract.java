/*
 * Callbacks the detail screen receives from its presenter: loading, the order detail, completion,
 * or an error text.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.network.bean.OrderDetailBorrowData;

/**
 * 白条详情
 */
public interface WhiteOrderDetailContract {

    interface View {
        void showLoading();

        void onOrderDetail(OrderDetailBorrowData bean);

        void complete();

        void showError(String msg);
    }
}
