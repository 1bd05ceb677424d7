/*
 * Runs the requests of an order and payment screen against HaigouApi and hands each reply to the
 * payment view. Every method follows one pattern: the API observable runs on the RxJava IO
 * scheduler, its callbacks run on the Android main thread, and the subscription is registered
 * through addSubscription. onNext casts the raw emitted object to the expected reply type and
 * forwards it only while the inherited view field is non-null. onCompleted hides the loading
 * indicator, and onError shows a toast built from a fixed prefix and the error message.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui.bean.LianlianPay;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui2.bean.OrderDetailData;
import com.jieli.haigou.ui2.contract.PaymentContract;

public class OrderPresenter extends BasePresenter<PaymentContract.PaymentView> implements PaymentContract.PaymentPresenter<PaymentContract.PaymentView>{

    /**
     * Set once in the constructor; every request method reads it to build its observable.
     */
    public HaigouApi apiService;

    public OrderPresenter(HaigouApi apiService){
        this.apiService = apiService;
    }


    public void loadOrderDetail(String userId,String projectId) {
        // The API receives projectId before userId, the reverse of this method's own parameter
        // order.
        addSubscription(apiService.getOrderDetailData(projectId,userId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The Observer is raw and receives Object, so this cast relies on the API
                        // emitting a BaseModel; its element type is not checked.
                        handleResult((BaseModel) o);
                    }

                    public void handleResult(BaseModel<OrderDetailData> orderDetail) {
                        // Skips delivery when the inherited view field is null.
                        if (view != null) {
                            view.showOrderDetailData( orderDetail);
                        }
                    }
                    @Override
                    public void onCompleted() {
                        // Under the Rx contract onCompleted is not called after onError, so
                        // hideLoading runs only when the request finishes without error.
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showToast("订单详情接口:" + t.getMessage());
                    }
                }));
    }

    public void confirmReceipt( String userId,String orderId ) {
        // Unlike getOrderDetailData, confirmReceipt takes userId first.
        addSubscription(apiService.confirmReceipt(userId,orderId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseModel) o);
                    }

                    // The confirm-receipt reply is delivered through onReceiptConfirmed.
                    public void handleResult(BaseModel<String> result) {
                        if (view != null) {
                            view.onReceiptConfirmed(result);
                        }
                    }
                    @Override
                    public void onCompleted() {
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showToast("订单详情接口:" + t.getMessage());
                    }
                }));
    }

    public void loadUserStatus(String userId) {
        addSubscription(apiService.getUserStatistics(userId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((UserStatic) o);
                    }

                    public void handleResult(UserStatic userStatic) {
                        if (view != null) {
                            view.showUserStatic( userStatic);

                        }
                    }

                    @Override
                    public void onCompleted() {
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showToast("用户状态:" + t.getMessage());
                    }
                }));
    }

    public void requestLianlianPay(String projectId,String userId,String code,String pass,int payType) {
        // payType is sent as its decimal string, so 2 becomes "2". projectId, userId, code and
        // pass go to the API in the same order as this method's parameters.
        addSubscription(apiService.payWithLianlian(projectId,userId,code,pass, "" +payType)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((LianlianPay) o);
                    }

                    public void handleResult(LianlianPay lianlianPay) {
                        if (view != null) {
                            view.showLianlianPay(lianlianPay);

                        }
                    }

                    @Override
                    public void onCompleted() {
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showToast("还款:" + t.getMessage());
                    }
                }));
    }

    public void cancelRepayment(String userId,String projectId) {
        // Calls cancelReimbursement and reads the reply as a BaseBean.
        addSubscription(apiService.cancelReimbursement(userId,projectId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean baseBean) {

                    }

                    @Override
                    public void onCompleted() {
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showToast("取消还款:" + t.getMessage());
                    }
                }));
    }

    /**
     * Same bank card request and handling as ResellPresenter.loadBankCards, delivered here to the
     * payment view's showBankCardList.
     */
    public void loadBankCards(String userId) {
        addSubscription(apiService.getBankCardList(userId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BankCardList) o);
                    }

                    public void handleResult(BankCardList bankCards) {
                        if (view != null) {
                            view.showBankCardList(bankCards);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The message is printed to standard output as well as shown in the toast.
                        System.out.println("*************查询银行卡**********"+t.getMessage());
                        view.showToast("查询银行卡:" + t.getMessage());
                    }
                }));
    }
}
