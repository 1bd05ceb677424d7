/*
 * Presenter for the order confirmation flow, reporting to an OrderView held in the inherited view
 * field. confirmOrder goes through ApiRequests with a string callback and parses the JSON itself
 * with fastjson. Every other method subscribes to a HaigouApi Observable on the io scheduler,
 * observes on the Android main thread and registers the subscription through addSubscription. Each
 * onNext hands its payload to one view method after a null check on view. The bank card,
 * three-element, authentication and user-statistics lookups leave onCompleted empty and never call
 * hideLoading, while the order, coupon and address requests do.
 */
package com.jieli.haigou.ui2.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.callback.DefaultCallback;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.YouhuijuanSelect;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui2.bean.Order2;
import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.ui2.bean.OrderIdInfo;
import com.jieli.haigou.ui2.bean.ThreeElement;
import com.jieli.haigou.ui2.contract.OrderContract;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderConfirmPresenter extends BasePresenter<OrderContract.OrderView> implements OrderContract.OrderPresenter<OrderContract.OrderView> {
    /**
     * Public and not final; the constructor sets it and every Observable-based method reads it,
     * while confirmOrder does not use it.
     */
    public HaigouApi api;

    public OrderConfirmPresenter(HaigouApi api) {
        this.api = api;
    }

    /**
     * 确认订单信息
     */
    @Override
    public void confirmOrder(String userId, String goodsId,
                             String skuId, String count) {
        // This request is not passed to addSubscription, so whatever addSubscription does for the
        // Rx requests does not apply to it.
        ApiRequests.confirmOrderInfo(userId, goodsId, skuId, count, new DefaultCallback() {
            @Override
            public void onError(Exception e, int i) {
                // Both callbacks check view and hide the loading state before reporting, so unlike
                // the Rx methods a failure here also clears the loader.
                if (view != null) {
                    view.hideLoading();
                    view.showToast("确认订单:" + e.getMessage());
                }
            }

            @Override
            public void onSuccess(String result, int i) {
                // The anonymous TypeReference subclass gives fastjson the target type; a malformed
                // body makes parseObject throw inside onSuccess, before the view check is reached.
                Order2 order = JSON.parseObject(result, new TypeReference<Order2>() {
                });
                if (view != null) {
                    view.hideLoading();
                    view.showOrder(order);
                }
            }
        });
    }

    /**
     * 用户下单
     */
    @Override
    public void submitOrder(String userId, String addrId,
                            String goodsId, String skuId, String count, String total,
                            String coupon, String payType, String platformFeatureIdentity,
                            String cardName, String cardNo) {
        // Passes all eleven arguments to createOrder in declared order; they are strings, so
        // values such as total travel exactly as the caller formatted them.
        addSubscription(api.createOrder(userId, addrId, goodsId, skuId, count, total, coupon, payType, platformFeatureIdentity, cardName, cardNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<OrderDetail>() {
                    @Override
                    public void onNext(OrderDetail orderDetail) {
                        handleOrderDetail(orderDetail);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // submitOrderWithId uses the same error label, so the toast alone does not
                        // tell which of the two order calls failed.
                        view.showToast("下订单详情:" + e.getMessage());
                    }

                    void handleOrderDetail(OrderDetail detail) {
                        if (view != null) {
                            view.showOrderDetail(detail);
                        }
                    }
                }));

    }

    @Override
    public void submitOrderWithId(String userId, String addressId, String goodsId, String skuId, String count, String price, String couponId,
                                  String payType, String remark, String cardName, String cardId, String orderId, String optionId) {
        // Variant that also sends remark, orderId and optionId through createOrderWithDelayPay;
        // the reply stays wrapped in BaseModel and reaches showOrderId as it came.
        addSubscription(api.createOrderWithDelayPay(userId, addressId, goodsId, skuId, count, price, couponId,
                payType, remark, cardName, cardId, orderId, optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<BaseModel<OrderIdInfo>>() {
                    @Override
                    public void onNext(BaseModel<OrderIdInfo> orderIdInfoBaseModel) {
                        handleOrderId(orderIdInfoBaseModel);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("下订单详情:" + e.getMessage());
                    }

                    void handleOrderId(BaseModel<OrderIdInfo> model) {
                        if (view != null) {
                            view.showOrderId(model);
                        }
                    }
                }));
    }

    @Override
    public void loadCouponSelection(String userId, String goodsId, String skuId, String count) {
        // Takes the same userId, goodsId, skuId and count as confirmOrder and passes them
        // unchanged to getAvailableVouchers; the result goes to showCouponSelect.
        addSubscription(api.getAvailableVouchers(userId, goodsId, skuId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<YouhuijuanSelect>() {
                    @Override
                    public void onNext(YouhuijuanSelect youhuijuanSelect) {
                        handleSelect(youhuijuanSelect);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("选择优惠券:" + e.getMessage());
                    }

                    void handleSelect(YouhuijuanSelect select) {
                        if (view != null) {
                            view.showCouponSelect(select);
                        }
                    }
                }));
    }

    @Override
    public void loadDefaultBankCard(String userId) {
        addSubscription(api.getBankCard(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<BankCard>() {
                    @Override
                    public void onNext(BankCard bankCard) {
                        handleCard(bankCard);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is written to standard output and then shown as a toast.
                        System.out.println("*************默认银行卡**********" + e.getMessage());
                        view.showToast("默认银行卡:" + e.getMessage());
                    }

                    void handleCard(BankCard bankCard) {
                        if (view != null) {
                            view.showBankCard(bankCard);
                        }
                    }
                }));
    }

    @Override
    public void loadAddresses(String userId) {
        addSubscription(api.getAddressList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Address>() {
                    @Override
                    public void onNext(Address address) {
                        handleAddress(address);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("地址列表:" + e.getMessage());
                    }

                    void handleAddress(Address address) {
                        if (view != null) {
                            view.showAddress(address);
                        }
                    }
                }));
    }

    @Override
    public void verifyThreeElements(String userId) {
        addSubscription(api.getThreeElements(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ThreeElement>() {
                    @Override
                    public void onNext(ThreeElement threeElement) {
                        handleElement(threeElement);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("认证三要素:" + e.getMessage());
                    }

                    void handleElement(ThreeElement threeElement) {
                        if (view != null) {
                            view.showThreeElement(threeElement);
                        }
                    }
                }));
    }

    @Override
    public void checkUserStatus(String userId) {
        addSubscription(api.getAuthenInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<AuthenInfo>() {
                    @Override
                    public void onNext(AuthenInfo authenInfo) {
                        handleInfo(authenInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("基础认证信息查询:" + e.getMessage());
                    }

                    void handleInfo(AuthenInfo info) {
                        if (view != null) {
                            view.showAuthenInfo(info);
                        }
                    }
                }));
    }

    @Override
    public void loadUserStatus(String userId) {
        addSubscription(api.getUserStatistics(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<UserStatic>() {
                    @Override
                    public void onNext(UserStatic userStatic) {
                        handleStatic(userStatic);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("用户状态:" + e.getMessage());
                    }

                    void handleStatic(UserStatic us) {
                        if (view != null) {
                            view.showUserStatic(us);
                        }
                    }
                }));
    }

}
