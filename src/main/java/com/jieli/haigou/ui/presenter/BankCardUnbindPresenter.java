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
     * Deletes a bank card by id alone, with no token passed. The BaseBean result goes to
     * showUnbindResult.
     */
    public void unbindBankCard(String id) {
        addSubscription(api.deleteBankCard(id)
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a())
                .a(new e.e_2() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseBean) result);
                    }

                    public void handleResult(BaseBean data) {
                        if (view!=null){
                            view.showUnbindResult(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // The error goes to standard output as well as to the view's showError.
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
