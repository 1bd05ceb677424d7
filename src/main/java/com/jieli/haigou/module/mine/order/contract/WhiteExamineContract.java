/*
 * Callbacks the review screen receives: loading, the fetched order detail, request completion, or
 * an error message.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.network.bean.OrderDetailBorrowData;

/**
 * 白条审核中
 */
public interface WhiteExamineContract {

    interface View {
        void showLoading();

        void onOrderDetail(OrderDetailBorrowData bean);

        void complete();

        void showError(String msg);
    }
}
