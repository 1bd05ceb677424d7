/*
 * Presenter for the withdrawal screen. Each public method sends one HaigouApi request and passes
 * the result to the WithdrawView held in the inherited view field. Every chain runs the request on
 * the RxJava io scheduler, moves the callbacks to the Android main thread, and is handed to
 * addSubscription from BasePresenter. On success onNext forwards the payload to the view, then
 * onCompleted calls hideLoading; on failure only onError runs, so the view gets a labelled toast
 * and hideLoading is not called. The onNext path skips a null view, while onCompleted and onError
 * use view directly.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui2.bean.OrderList;
import com.jieli.haigou.ui2.bean.SoldForCash;
import com.jieli.haigou.ui2.contract.WithdrawContract;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderCashPresenter extends BasePresenter<WithdrawContract.WithdrawView> implements WithdrawContract.WithdrawPresenter<WithdrawContract.WithdrawView> {

    /**
     * Assigned once in the constructor and read by every request method in this class.
     */
    private HaigouApi api;

    /**
     * OrderCashPresenterFactory calls this with the HaigouApi from its provider; the view is not
     * set here.
     */
    public OrderCashPresenter(HaigouApi api) {
        this.api = api;
    }

    @Override
    public void loadOrderList(String userid, String timestamp) {
        // Fetches the order list for userid at timestamp; subscribeOn puts the network call on the
        // io scheduler and observeOn delivers all callbacks on the main thread, where Android view
        // updates must run.
        addSubscription(api.getOrderList(userid, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<OrderList>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is appended to a fixed label so the toast names which
                        // request failed.
                        view.showToast("订单列表信息:" + e.getMessage());
                    }

                    @Override
                    public void onNext(OrderList orderList) {
                        handleOrderList(orderList);
                    }

                    // Helper inside the observer; the null check drops the response when view is
                    // null at delivery time instead of dereferencing it.
                    void handleOrderList(OrderList list) {
                        if (view != null) {
                            view.showOrderList(list);
                        }
                    }
                }));
    }

    @Override
    public void loadSoldForCash(String userid, final String amount, String payment) {
        // userid, amount and payment go to applyCashWithdrawal unchanged; nothing here checks that
        // amount is numeric or non-empty.
        addSubscription(api.applyCashWithdrawal(userid, amount, payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<SoldForCash>() {
                    @Override
                    public void onNext(SoldForCash cash) {
                        handleSoldForCash(cash);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("卖了换钱接口:" + e.getMessage());
                    }

                    void handleSoldForCash(SoldForCash cash) {
                        if (view != null) {
                            view.showCashResult(cash, amount);
                        }
                    }
                }));

    }

    /**
     * Sends api.cancelOrder and reports through onOrderCancelled, which is the same callback
     * cancelDirectSellOrder uses. The view therefore cannot tell the two requests apart by callback
     * alone.
     */
    @Override
    public void cancelOrder(String userId, String orderId) {
        addSubscription(api.cancelOrder(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        handleResult(bean);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("取消订单接口:" + e.getMessage());
                    }

                    void handleResult(BaseBean bean) {
                        if (view != null) {
                            view.onOrderCancelled(bean);
                        }
                    }
                }));
    }

    /**
     * Calls api.applyRefund rather than api.cancelOrder; its error toast also carries the same
     * label as cancelOrder, so failures of the two look identical.
     */
    @Override
    public void cancelDirectSellOrder(String userId, String orderId) {
        addSubscription(api.applyRefund(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        handleResult(bean);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("取消订单接口:" + e.getMessage());
                    }

                    void handleResult(BaseBean bean) {
                        if (view != null) {
                            view.onOrderCancelled(bean);
                        }
                    }
                }));
    }

    @Override
    public void loadDefaultBankCard(String userId, final String amount) {
        addSubscription(api.getBankCard(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<BankCard>() {
                    @Override
                    public void onNext(BankCard bankCard) {
                        handleBankCard(bankCard);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // A failure is written to standard output and then shown as a toast.
                    @Override
                    public void onError(Throwable e) {
                        System.out.println("*************默认银行卡**********" + e.getMessage());
                        view.showToast("默认银行卡:" + e.getMessage());
                    }

                    void handleBankCard(BankCard bankCard) {
                        if (view != null) {
                            view.showBankCardTransfer(bankCard, amount);
                        }
                    }
                }));
    }
}
