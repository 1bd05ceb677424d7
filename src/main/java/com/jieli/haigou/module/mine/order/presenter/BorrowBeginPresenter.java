/*
 * Presenter for the loan start screen that issues three independent requests through ApiClient:
 * user amount, verification status and a loan estimate. Each runs on the RxJava io scheduler and
 * delivers on the Android main thread. Success goes to its own view callback; any failure goes to
 * view.onError with the throwable's message.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.BorrowBeginContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开始借款：可借额度、认证状态与借款试算
 */
public class BorrowBeginPresenter extends BasePresenter<BorrowBeginContract.View> {

    private final ApiClient apiClient;

    public BorrowBeginPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getUserAmount(String userId) {
        addSubscription(apiClient.getUserAmount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onUserAmountLoaded(data), e -> view.onError(e.getMessage())));
    }

    public void getUserStatic(String userId) {
        addSubscription(apiClient.getUserStatic(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onUserStaticLoaded(data), e -> view.onError(e.getMessage())));
    }

    /**
     * 按借款金额试算期限、利息与到期日
     */
    public void getBorrowInfo(String userId, double amount) {
        // amount is passed through as is, with no range check here, so the server's reply decides
        // how an unusable amount is reported.
        addSubscription(apiClient.getBorrowInfo(userId, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onBorrowLoaded(data), e -> view.onError(e.getMessage())));
    }
}
