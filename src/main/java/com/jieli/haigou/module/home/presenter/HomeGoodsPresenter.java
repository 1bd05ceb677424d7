/*
 * Loads the home page blocks (banner, activity data, specials, guess-you-like pages and the user
 * amount) through ApiClient, each as its own request. Each call runs on the io scheduler, returns
 * on the main thread, is registered with addSubscription and reaches the view only while view is
 * non-null. The requests share no state and can be issued in any order; a failure in one reports
 * showError without affecting the others.
 */
package com.jieli.haigou.module.home.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.home.contract.HomeGoodsContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页商品的各块数据；请求失败时页面停止刷新并提示。
 */
public class HomeGoodsPresenter extends BasePresenter<HomeGoodsContract.HomeGoodsView> {

    private final ApiClient apiClient;

    public HomeGoodsPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getBanner() {
        addSubscription(apiClient.getBanner(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.showBanner(data);
                    }
                }, this::onError));
    }

    public void getActivityData(String userId) {
        addSubscription(apiClient.getActivityData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.showActivityData(data);
                    }
                }, this::onError));
    }

    public void getSpecialData(String userId) {
        addSubscription(apiClient.getSpecialData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.showSpecialData(data);
                    }
                }, this::onError));
    }

    /**
     * pageNo 从 1 开始
     */
    public void getGuessLike(String pageNo) {
        addSubscription(apiClient.getGuessLike(pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.showGuessLike(data);
                    }
                }, e -> {
                    if (view != null) {
                        view.onGuessLikeFailed();
                    }
                    onError(e);
                }));
    }

    /**
     * 未登录（userId 为空）时不请求
     */
    public void getUserAmount(String userId) {
        // Both null and an empty id return before any request, so the view gets neither
        // showUserAmount nor showError.
        if (userId == null || userId.isEmpty()) {
            return;
        }
        addSubscription(apiClient.getUserAmount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.showUserAmount(data);
                    }
                }, this::onError));
    }

    /**
     * Shared by every request here; it forwards only the throwable's message text to the view.
     */
    private void onError(Throwable e) {
        if (view != null) {
            view.showError(e.getMessage());
        }
    }
}
