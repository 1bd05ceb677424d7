/*
 * Presenter for the order detail screen that also loads bounced info and records an ad view. Each
 * method subscribes to a HaigouApi Observable on the io scheduler, observes on the Android main
 * thread and registers it with addSubscription. On success the reply goes to the OrderDetailView
 * and onCompleted hides the loading state; on failure onError shows a labelled toast.
 * loadBouncedInfo and loadAdRecord substitute a value for an empty argument before sending the
 * request.
 */
package com.jieli.haigou.ui2.presenter;

import android.text.TextUtils;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui2.bean.BouncedInfo;
import com.jieli.haigou.ui2.bean.FindContract;
import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.ui2.contract.OrderDetailContract;
import com.jieli.haigou.util.SecurePayer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> implements OrderDetailContract.OrderDetailPresenter<OrderDetailContract.OrderDetailView> {
    /**
     * Public field set by the constructor and read by all four request methods.
     */
    public HaigouApi api;

    public OrderDetailPresenter(HaigouApi api) {
        this.api = api;
    }

    @Override
    public void loadOrderDetail(String orderId, String userId) {
        // Note the argument order: orderId comes before userId here, the reverse of most calls in
        // the sibling presenters.
        addSubscription(api.getOrderInfo(orderId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<OrderDetail>() {
                    @Override
                    public void onNext(OrderDetail order) {
                        handleOrderDetail(order);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("订单详情接口:" + e.getMessage());
                    }

                    void handleOrderDetail(OrderDetail orderDetail) {
                        if (view != null) {
                            view.showOrderDetail(orderDetail);
                        }
                    }
                }));
    }

    @Override
    public void loadContracts(String orderId) {
        addSubscription(api.getFindContract(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<BaseModel<FindContract>>() {
                    @Override
                    public void onNext(BaseModel<FindContract> findContractBaseModel) {
                        handleModel(findContractBaseModel);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("合同列表:" + e.getMessage());
                    }

                    // Unlike the other handlers, this one unwraps the BaseModel and passes only
                    // getData() to the view.
                    void handleModel(BaseModel<FindContract> model) {
                        if (view != null) {
                            view.showFindContract(model.getData());
                        }
                    }
                }));
    }

    @Override
    public void loadBouncedInfo(String deviceId) {

        // 生成一个
        if (TextUtils.isEmpty(deviceId)) {
            // Reached for both null and "" because TextUtils.isEmpty covers both; the reassigned
            // parameter is what the request below sends.
            deviceId = SecurePayer.getDeviceId(BaseApplication.getInstance());
        }
        addSubscription(api.getBouncedInfo(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<BaseModel<BouncedInfo>>() {
                    @Override
                    public void onNext(BaseModel<BouncedInfo> bouncedInfoBaseModel) {
                        handleBouncedInfo(bouncedInfoBaseModel);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // loadAdRecord uses the same label, so the toast does not show which of
                        // the two calls failed.
                        view.showToast("启动广告页提示:" + e.getMessage());
                    }

                    void handleBouncedInfo(BaseModel<BouncedInfo> bouncedInfoBaseModel) {
                        // Passes the whole BaseModel, wrapper included, to showBouncedInfo.
                        view.showBouncedInfo(bouncedInfoBaseModel);
                    }
                }));
    }

    @Override
    public void loadAdRecord(String adId, String userId) {
        if (TextUtils.isEmpty(userId)) {
            // A null or empty userId becomes the literal "nouserid", so the mark-read request is
            // still sent when no user id is known.
            userId = "nouserid";
        }
        addSubscription(api.markBouncedRead(adId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<BaseModel<String>>() {
                    @Override
                    public void onNext(BaseModel<String> stringBaseModel) {
                        handleMarkRead(stringBaseModel);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("启动广告页提示:" + e.getMessage());
                    }

                    // The reply goes to no view method; on success the only visible effect is
                    // hideLoading in onCompleted.
                    void handleMarkRead(BaseModel<String> stringBean) {
                    }
                }));
    }
}
