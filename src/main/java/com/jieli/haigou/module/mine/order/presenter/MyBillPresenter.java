/*
 * Presenter that loads the user's bill with one request on the io scheduler and reports it on the
 * main thread.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.MyBillContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的账单：待还的白条与借款
 */
public class MyBillPresenter extends BasePresenter<MyBillContract.MyBillView> {

    private final ApiClient apiClient;

    public MyBillPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void loadBill(String userId) {
        // complete fires only after a successful stream ends; on error the view receives showError
        // and no complete call.
        addSubscription(apiClient.getMyBill(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.showBillData(data), e -> view.showError(e.getMessage()), () -> view.complete()));
    }
}
