/*
 * Presenter that loads a user's order list of one type and reports it, or the error message, to
 * the view on the main thread.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.OrderContract2;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 白条、借款订单列表
 */
public class OrderPresenter extends BasePresenter<OrderContract2.OrderView> {

    private final ApiClient apiClient;

    public OrderPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * @param type 0 白条订单，1 借款订单
     */
    public void getOrderList(String userId, int type) {
        // type is forwarded unchanged; values other than 0 or 1 are not rejected here.
        addSubscription(apiClient.getBorrowOrderList(userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.showOrderList(data), e -> view.showError(e.getMessage())));
    }
}
