/*
 * Removes a bound bank card: unbindBankCard sends the card id through deleteBankCard on the io
 * scheduler and delivers the BaseBean reply on the main thread to handleUnbindResult, skipping
 * delivery when view is null. The subscription goes to addSubscription; errors go to standard
 * output and to showError, and normal completion hides loading.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.contract.BankCardUnbindContract;

public class BankCardUnbindPresenter extends BasePresenter<BankCardUnbindContract.BankCardUnView> implements BankCardUnbindContract.Presenter<BankCardUnbindContract.BankCardUnView> {
    private HaigouApi api;

    public BankCardUnbindPresenter(HaigouApi api){
        this.api = api;
    }

    /**
     * The id is passed as given; no check for null or empty values is made here, so those reach
     * the api call unchanged.
     */
    public void unbindBankCard(String id) {
        addSubscription(api.deleteBankCard(id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseBean) result);
                    }

                    public void handleResult(BaseBean data) {
                        if (view!=null){
                            view.handleUnbindResult(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Prints the same console label as the bank card list query, so console
                        // output alone does not tell these two failures apart.
                        System.out.println("*************\u67e5\u8be2\u94f6\u884c\u5361**********"+throwable.getMessage());
                        view.showError("解绑银行卡:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));
    }
}
