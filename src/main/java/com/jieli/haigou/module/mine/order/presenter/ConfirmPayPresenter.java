/*
 * Presenter serving two kinds of payment screen through one untyped view field. Repayment methods
 * cast it to OrderContract.ConfirmPayView and shop-payment methods to
 * ConfirmPayContract.ConfirmPayView, so a caller may only invoke the methods matching the view it
 * attached. Bank card loading and code confirmation exist once per screen kind over the same
 * ApiClient calls, while cancelPay picks its target at runtime with instanceof. Every request runs
 * on the io scheduler and delivers on the main thread.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.module.mine.order.contract.ConfirmPayContract;
import com.jieli.haigou.module.mine.order.contract.OrderContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认支付：银行卡列表、验证码确认、取消支付单与支付结果查询。
 * 服务两个页面：借款还款页（OrderContract.ConfirmPayView）与商城支付页（ConfirmPayContract.ConfirmPayView）。
 */
public class ConfirmPayPresenter extends BasePresenter<Object> {

    private final ApiClient apiClient;

    public ConfirmPayPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Unchecked cast: a view of the other screen type throws ClassCastException here.
     */
    private OrderContract.ConfirmPayView repayView() {
        return (OrderContract.ConfirmPayView) view;
    }

    private ConfirmPayContract.ConfirmPayView shopView() {
        return (ConfirmPayContract.ConfirmPayView) view;
    }

    /**
     * 还款页的银行卡列表
     */
    public void getBankCardList(String userId) {
        // onLoadingDone runs only after a successful stream ends. RxJava never calls onCompleted
        // after onError, so on failure the screen gets onPayError alone.
        addSubscription(apiClient.getBankCardList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> repayView().onBankCardsLoaded(data), e -> repayView().onPayError(e.getMessage()),
                        () -> repayView().onLoadingDone()));
    }

    /**
     * 支付页的银行卡列表
     */
    public void loadBankCards(String userId) {
        addSubscription(apiClient.getBankCardList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> shopView().showBankCards(data), e -> shopView().showError(e.getMessage()),
                        () -> shopView().onRequestComplete()));
    }

    /**
     * 还款页：提交短信验证码确认还款
     */
    public void confirmPay(String reimId, String payChannel, String code) {
        addSubscription(apiClient.confirmPay(reimId, payChannel, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> repayView().onRepayResult(data), e -> repayView().onPayError(e.getMessage())));
    }

    /**
     * 支付页：提交短信验证码确认支付
     */
    public void payWithPassword(String reimId, String payChannel, String code) {
        // Same endpoint and arguments as confirmPay; only the view callbacks differ.
        addSubscription(apiClient.confirmPay(reimId, payChannel, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> shopView().onPayCompleted(data), e -> shopView().showError(e.getMessage())));
    }

    /**
     * 关闭验证码框时取消支付单，结果交给发起的页面
     */
    public void cancelPay(String reimId) {
        addSubscription(apiClient.cancelPay(reimId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCancelResult, e -> {
                    // Routes by runtime type: any view that is not a repayment view is treated as
                    // the shop view.
                    if (view instanceof OrderContract.ConfirmPayView) {
                        repayView().onPayError(e.getMessage());
                    } else {
                        shopView().showError(e.getMessage());
                    }
                }));
    }

    private void showCancelResult(BaseBean data) {
        if (view instanceof OrderContract.ConfirmPayView) {
            repayView().onCancelOrderResult(data);
        } else {
            shopView().onPayFailed(data);
        }
    }

    /**
     * 支付页：查询订单状态，看支付是否已完成
     */
    public void queryPayResult(String userId, String orderId) {
        // Uses the shop order detail request and hands the whole result to onOrderStatusChanged.
        addSubscription(apiClient.getShopOrderDetail(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> shopView().onOrderStatusChanged(data), e -> shopView().showError(e.getMessage())));
    }
}
