/*
 * Presenter for order confirmation. It loads addresses, fetches order details for either a direct
 * purchase or a white purchase, and submits either kind through separate calls. All five requests
 * run on the io scheduler, deliver on the main thread, and send any failure to view.onError with
 * the error message.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.OrderContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单：收货地址、订单试算（直购或白条）与提交订单
 */
public class OrderPresenter2 extends BasePresenter<OrderContract.OrderView> {

    private final ApiClient apiClient;

    public OrderPresenter2(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getAddressList(String userId) {
        // No address is chosen here; the view receives the whole list.
        addSubscription(apiClient.getAddressList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.showAddressList(data), e -> view.onError(e.getMessage())));
    }

    /**
     * 白条购买的订单信息
     */
    public void getWhiteConfirmOrder(String goodsId, String specId) {
        addSubscription(apiClient.getWhiteConfirmOrder(goodsId, specId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.showWhiteConfirm(data), e -> view.onError(e.getMessage())));
    }

    /**
     * 直接购买的订单信息
     */
    public void getOrderDetail(String userId, String specId, String couponId, String addressId) {
        // Keyed by user, spec, coupon and address, whereas the white path above takes only goods
        // and spec ids.
        addSubscription(apiClient.getConfirmOrder(userId, specId, couponId, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.showOrderDetail(data), e -> view.onError(e.getMessage())));
    }

    public void submitWhiteOrder(String goodsId, String specId, String addressId, double amount) {
        // amount is a double here, while addOrder takes its amount and total as strings.
        addSubscription(apiClient.submitWhiteOrder(goodsId, specId, addressId, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.showWhiteSubmit(data), e -> view.onError(e.getMessage())));
    }

    /**
     * 提交直购订单，参数按接口顺序原样传给 ApiClient.addOrder
     */
    public void addOrder(String userId, String goodsId, String specId, String addressId, String num, String amount,
                         String couponId, String s1, String s2, String s3, String total, String s4, String type) {
        // The thirteen arguments are positional. Swapping two String parameters still compiles but
        // sends the wrong fields, so this order must stay in step with ApiClient.addOrder.
        addSubscription(apiClient.addOrder(userId, goodsId, specId, addressId, num, amount, couponId, s1, s2, s3, total, s4, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onOrderAdded(data), e -> view.onError(e.getMessage())));
    }
}
