package com.jieli.haigou.module.mine.bank.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.bank.contract.BankCardContract;
import com.jieli.haigou.network.api.ApiClient;
import com.jieli.haigou.network.bean.BankCardListData;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 查询用户已绑定的银行卡；结果只在页面还在时交给页面。
 */
public class BankCardPresenter extends BasePresenter<BankCardContract.BankCardView> {
    private ApiClient apiClient;

    public BankCardPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getBankCardList(String userId) {
        addSubscription(apiClient.getBankCardList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BankCardListData>() {
                    @Override
                    public void onNext(BankCardListData data) {
                        if (view != null) {
                            view.showBankCards(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                }));
    }
}
