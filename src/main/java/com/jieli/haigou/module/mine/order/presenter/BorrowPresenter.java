/*
 * Presenter for loan confirmation: loads the user's bank cards, then submits the loan with the
 * chosen card id. Both requests run on the io scheduler and report back on the main thread, either
 * to a success callback or to view.onError with the error message.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.BorrowContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认借款：银行卡列表与提交借款
 */
public class BorrowPresenter extends BasePresenter<BorrowContract.View> {

    private final ApiClient apiClient;

    public BorrowPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getBankCardList(String userId) {
        addSubscription(apiClient.getBankCardList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onBankCardListLoaded(data), e -> view.onError(e.getMessage())));
    }

    /**
     * 用所选银行卡提交借款
     */
    public void submitOrder(String userId, double amount, String bankCardId) {
        // No completion callback is attached, so the view learns the outcome only through
        // onOrderSubmitted or onError.
        addSubscription(apiClient.submitBorrowOrder(userId, amount, bankCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onOrderSubmitted(data), e -> view.onError(e.getMessage())));
    }
}
