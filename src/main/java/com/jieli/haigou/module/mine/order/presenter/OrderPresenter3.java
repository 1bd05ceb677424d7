/*
 * Presenter that, for the repayment result page, fetches the user's amounts on the io scheduler
 * and shows them, or the error message, on the main thread.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.PayResultBorrowContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 还款结果页：还清后查询用户的白条、借款额度
 */
public class OrderPresenter3 extends BasePresenter<PayResultBorrowContract.OrderView> {

    private final ApiClient apiClient;

    public OrderPresenter3(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getUserAmount(String userId) {
        // The view's onRetry is not called from here; a retry means calling getUserAmount again.
        addSubscription(apiClient.getUserAmount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.showUserAmount(data), e -> view.showError(e.getMessage())));
    }
}
