/*
 * Presenter that fetches one loan order's detail by order id on the io scheduler and passes the
 * result, or the error message, to the view on the main thread.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.OrderDetailBorrowContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 借款详情
 */
public class OrderDetailBorrowPresenter extends BasePresenter<OrderDetailBorrowContract.View> {

    private final ApiClient apiClient;

    public OrderDetailBorrowPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void loadOrderDetail(String orderId) {
        // Only the order id is sent; unlike most requests in these presenters, no user id is
        // passed.
        addSubscription(apiClient.getBorrowOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.showDetail(data), e -> view.showErrorMessage(e.getMessage())));
    }
}
