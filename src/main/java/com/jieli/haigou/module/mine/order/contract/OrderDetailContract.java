/*
 * Callbacks for a shop order's detail: loading, the order data, the confirm-receipt result, error
 * text and a retry signal.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.okhttp.bean.ShopOrderModel;

/**
 * 商城订单详情
 */
public interface OrderDetailContract {

    interface OrderDetailView {
        void showLoading();

        void showOrderDetail(ShopOrderModel shopOrderData);

        void onConfirmReceiptSuccess(BaseBean baseBean);

        void showError(String errorInfo);

        void onRetry();
    }
}
