/*
 * Presenter for a shop order page: fetches the order detail and confirms receipt, each keyed by
 * user id and order id. Requests run on the io scheduler, results arrive on the main thread, and
 * both failures share showError.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.OrderDetailContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商城订单详情与确认收货
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> {

    private final ApiClient apiClient;

    public OrderDetailPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getOrderDetail(String userId, String orderId) {
        addSubscription(apiClient.getShopOrderDetail(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.showOrderDetail(data), e -> view.showError(e.getMessage())));
    }

    public void confirmReceipt(String userId, String orderId) {
        // The detail is not reloaded after confirming. onConfirmReceiptSuccess gets only this
        // response, so any refreshed order data has to come from a separate getOrderDetail call.
        addSubscription(apiClient.confirmReceipt(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onConfirmReceiptSuccess(data), e -> view.showError(e.getMessage())));
    }
}
