/*
 * Presenter for the detail screen that loads one order's detail by order id on the io scheduler
 * and delivers it on the main thread.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.WhiteOrderDetailContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 白条详情
 */
public class WhiteOrderDetailPresenter extends BasePresenter<WhiteOrderDetailContract.View> {

    private final ApiClient apiClient;

    public WhiteOrderDetailPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getOrderDetail(String orderId) {
        // After a successful load, onOrderDetail is followed by complete; after a failure only
        // showError arrives.
        addSubscription(apiClient.getBorrowOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onOrderDetail(data), e -> view.showError(e.getMessage()), () -> view.complete()));
    }
}
