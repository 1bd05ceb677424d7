/*
 * Loads the user's bank cards for the list screen. loadBankCards sends the token through
 * getBankCardList on the io scheduler, observes on the main thread, registers the subscription
 * with addSubscription, and passes the BankCardList reply to showBankCards when a view is set.
 * Errors are printed to standard output and also shown through showError; normal completion hides
 * loading.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui.contract.BankCardListContract;

public class BankCardListPresenter extends BasePresenter<BankCardListContract.BankCardView> implements BankCardListContract.Presenter<BankCardListContract.BankCardView> {
    private HaigouApi api;

    public BankCardListPresenter(HaigouApi api){
        this.api = api;
    }

    public void loadBankCards(String token) {
        addSubscription(api.getBankCardList(token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BankCardList) result);
                    }

                    public void handleResult(BankCardList data) {
                        if (view!=null){
                            view.showBankCards(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Writes the failure to standard output in addition to the view message on
                        // the next line; the exception message may be null.
                        System.out.println("*************\u67e5\u8be2\u94f6\u884c\u5361**********"+throwable.getMessage());
                        view.showError("查询银行卡:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));
    }
}
