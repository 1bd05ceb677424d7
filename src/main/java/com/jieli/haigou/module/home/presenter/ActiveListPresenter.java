/*
 * Fetches active pages and reports active clicks through ApiClient, running each request on the io
 * scheduler and delivering it on the Android main thread. Every subscription goes through
 * addSubscription, and a result or error reaches the view only when view is non-null at delivery
 * time.
 */
package com.jieli.haigou.module.home.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.home.contract.ActiveContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活动列表：分页加载活动消息，记录活动的点击。
 */
public class ActiveListPresenter extends BasePresenter<ActiveContract.ActiveView> {

    private final ApiClient apiClient;

    public ActiveListPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * pageNo 从 1 开始
     */
    public void getActiveList(String pageNo) {
        addSubscription(apiClient.getActiveList(pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        // Loading is hidden only on success; the error path calls showError alone.
                        view.hideLoading();
                        view.showData(data);
                    }
                }, this::onError));
    }

    /**
     * 点击计数，结果不显示
     */
    public void reportActiveClick(String userId, String msgId) {
        addSubscription(apiClient.reportActiveClick(userId, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, this::onError));
    }

    private void onError(Throwable e) {
        if (view != null) {
            view.showError(e.getMessage());
        }
    }
}
