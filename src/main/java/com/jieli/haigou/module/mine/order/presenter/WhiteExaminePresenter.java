/*
 * Presenter for the review screen: loads an order's detail by order id on the io scheduler and
 * reports it on the main thread.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.WhiteExamineContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 白条审核：查询白条订单的审核状态
 */
public class WhiteExaminePresenter extends BasePresenter<WhiteExamineContract.View> {

    private final ApiClient apiClient;

    public WhiteExaminePresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getOrderDetail(String orderId) {
        // Same request as WhiteOrderDetailPresenter. complete follows onOrderDetail only on
        // success, never after showError.
        addSubscription(apiClient.getBorrowOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onOrderDetail(data), e -> view.showError(e.getMessage()), () -> view.complete()));
    }
}
