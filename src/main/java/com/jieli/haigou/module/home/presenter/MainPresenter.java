/*
 * Issues the main frame's requests through ApiClient, each on the io scheduler with results on the
 * main thread and registered through addSubscription. Five of them pass their result to a MainView
 * callback when view is non-null. clickAd ignores its result, and loadUserInfo and cancelSellReim
 * write to AppPrefs instead of calling the view on success. Every failure goes to onError, which
 * shows the throwable's message.
 */
package com.jieli.haigou.module.home.presenter;

import android.content.Context;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.module.home.contract.MainContract;
import com.jieli.haigou.network.api.ApiClient;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.AppPrefs;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页框架的请求：弹框广告及其点击、优惠券弹框、认证状态、支付数据类型、版本更新、
 * 用户额度，以及取消上次未完成的还款。
 */
public class MainPresenter extends BasePresenter<MainContract.MainView> {

    private final ApiClient apiClient;

    public MainPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void loadBouncedInfo(String userId) {
        addSubscription(apiClient.getBouncedInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.onBouncedInfoLoaded(data);
                    }
                }, this::onError));
    }

    /**
     * 记录用户点开了弹框广告，结果不显示
     */
    public void clickAd(String adId, String userId) {
        addSubscription(apiClient.reportAdClick(adId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, this::onError));
    }

    public void loadDiscounts(String userId, String fixedVoucherId, String tempVoucherId, String couponId) {
        addSubscription(apiClient.getPopupDiscounts(userId, fixedVoucherId, tempVoucherId, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.onDiscountLoaded(data);
                    }
                }, this::onError));
    }

    public void loadUserStatic(String userId) {
        addSubscription(apiClient.getUserStatic(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.onUserStaticLoaded(data);
                    }
                }, this::onError));
    }

    /**
     * 支付方式的数据类型：只交给页面第一项
     */
    public void loadDataType() {
        addSubscription(apiClient.getDataTypes("androidpay")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A null or empty list calls nothing on the view and reports no error; with
                    // three items only item 0 is passed on.
                    if (view != null && data.getData() != null && !data.getData().isEmpty()) {
                        view.onDataTypeLoaded(data.getData().get(0));
                    }
                }, this::onError));
    }

    public void checkUpdate() {
        addSubscription(apiClient.checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.onUpdateLoaded(data);
                    }
                }, this::onError));
    }

    /**
     * 用户的借款额度，存到 AppPrefs（setUserAmount）供各页显示
     */
    public void loadUserInfo(String userId) {
        addSubscription(apiClient.getUserAmount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The amount is saved only when the code equals SUCCESS_CODE and data is
                    // present; any other code is dropped without notice. The view must also be a
                    // Context, because it is cast for AppPrefs and the cast throws otherwise.
                    if (view != null && AppConstants.SUCCESS_CODE.equals(data.getCode()) && data.getData() != null) {
                        AppPrefs.setUserAmount((Context) view, String.valueOf(data.getData().getLoaAmount()));
                    }
                }, this::onError));
    }

    /**
     * 取消上次还款时留下的还款单（type 1 记在 cancel_sell_reim_one_id，2 记在 cancel_sell_reim_two_id），
     * 取消成功后清掉记录
     */
    public void cancelSellReim(Context context, String reimId, int type) {
        UserData user = AppPrefs.getUser(context);
        // With no saved user nothing is sent, since the request needs the user's id.
        if (user == null) {
            return;
        }
        // Only type 1 picks the first key; any other value, for example 2 or 0, picks the second.
        String key = type == 1 ? "cancel_sell_reim_one_id" : "cancel_sell_reim_two_id";
        addSubscription(apiClient.cancelReimbursement(user.getId(), reimId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The stored entry is overwritten only on SUCCESS_CODE; on any other code or
                    // on an error it stays as it was.
                    if (AppConstants.SUCCESS_CODE.equals(result.getCode())) {
                        AppPrefs.saveObject(context, "", key);
                    }
                }, this::onError));
    }

    private void onError(Throwable e) {
        if (view != null) {
            view.showError(e.getMessage());
        }
    }
}
