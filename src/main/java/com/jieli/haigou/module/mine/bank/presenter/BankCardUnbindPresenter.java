package com.jieli.haigou.module.mine.bank.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.bank.contract.BankCardUnbindContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 解绑银行卡页的请求：卡列表和按卡 id 解绑。
 */
public class BankCardUnbindPresenter extends BasePresenter<BankCardUnbindContract.BankCardUnbindView> {
    private ApiClient apiClient;

    public BankCardUnbindPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getBankCardList(String userId) {
        request(apiClient.getBankCardList(userId), data -> view.showBankCards(data));
    }

    public void unbindBankCard(String bankCardId) {
        request(apiClient.unbindBankCard(bankCardId), data -> view.onUnbindResult(data));
    }

    private <T> void request(Observable<T> call, Action1<T> onResult) {
        addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onNext(T data) {
                        if (view != null) {
                            onResult.call(data);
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
                            view.onFinishLoading();
                        }
                    }
                }));
    }
}
