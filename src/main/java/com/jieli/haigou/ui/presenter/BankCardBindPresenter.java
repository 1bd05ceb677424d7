/*
 * Drives the bank-card binding screen by sending four HaigouApi requests and forwarding each reply
 * to the BankCardBindContract view. Every method follows the same path: the request runs on the
 * RxJava io scheduler, callbacks arrive on the Android main thread, and the subscription goes to
 * addSubscription from BasePresenter. In each observer, onNext casts the raw result to the bean
 * expected for that call and hands it to a matching view method, onError passes a labelled message
 * to showError, and onCompleted hides loading. The only state the methods share is the inherited
 * view and the injected api.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.bean.Lianlian;
import com.jieli.haigou.ui.bean.WeiDai;
import com.jieli.haigou.ui.contract.BankCardBindContract;
import com.jieli.haigou.ui2.bean.DataType;

import java.util.List;

public class BankCardBindPresenter extends BasePresenter<BankCardBindContract.BankCardView> implements BankCardBindContract.Presenter<BankCardBindContract.BankCardView> {

    private Context context;
    private HaigouApi api;

    public BankCardBindPresenter(Context context,HaigouApi api){
        this.context = context;
        this.api = api;
    }

    /**
     * Sends the card number and account name with the token through bindLianlianCard and delivers
     * the Lianlian reply to handleLianlianResult.
     */
    public void prebindLianlian(String token, String cardNo, String accountName) {
        addSubscription(api.bindLianlianCard(token,cardNo, accountName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        // The observer is a raw rx.Observer, so the result arrives as Object and
                        // this cast fixes its type; the bean class must match what
                        // bindLianlianCard emits.
                        handleResult((Lianlian) result);
                    }

                    public void handleResult(Lianlian data) {
                        // The view is checked for null before delivery; when it is null the reply
                        // is discarded.
                        if (view!=null){
                            view.handleLianlianResult(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // The fixed prefix tells which request failed; a null exception message is
                        // concatenated as the text "null".
                        view.showError("连连绑卡四要素前置:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted only after a stream ends normally, so after an
                        // error hideLoading is not called from this observer.
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Reports the outcome of a signing step: the five identifiers go to reportSignResult as given,
     * and the BaseBean reply reaches handleBindResult unchanged.
     */
    public void bindBankCard(String reqSn, String respSn, String contractNo, String orderNo, String uid) {
        addSubscription(api.reportSignResult(reqSn,respSn,contractNo,orderNo,uid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseBean) result);
                    }

                    public void handleResult(BaseBean data) {
                        if (view!=null){
                            view.handleBindResult(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("连连绑定银行卡之后返回调用:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Same flow as prebindLianlian, but sends the card number and mobile through bindWeiDaiCard
     * and delivers a WeiDai bean to handleWeidaiResult.
     */
    public void bindWeiDai(String token, String cardNo, String mobile) {
        addSubscription(api.bindWeiDaiCard(token, cardNo, mobile)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((WeiDai) result);
                    }

                    public void handleResult(WeiDai data) {
                        if (view!=null){
                            view.handleWeidaiResult(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("微贷绑卡:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Requests the supported banks through getSupportBankDataTypes and hands the BaseModel
     * wrapping a List of DataType to showSupportBanks.
     */
    public void loadBankCardReminder() {
        addSubscription(api.getSupportBankDataTypes()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        // The cast to a generic type is unchecked: only BaseModel is checked at
                        // run time, so a wrong element type would surface later, where the list
                        // items are read.
                        handleResult((BaseModel<List<DataType>>) result);
                    }

                    public void handleResult(BaseModel<List<DataType>> data) {
                        view.showSupportBanks(data);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("银行卡提醒:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));

    }
}
