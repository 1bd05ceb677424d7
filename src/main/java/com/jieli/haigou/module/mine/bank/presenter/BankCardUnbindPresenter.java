/*
 * Loads the card list and unbinds a card by id through ApiClient, sending both through the base
 * request with showError and onFinishLoading as handlers.
 */
package com.jieli.haigou.module.mine.bank.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.bank.contract.BankCardUnbindContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.Observable;
import rx.functions.Action1;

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
        // The list is not reloaded after an unbind; the view gets only onUnbindResult.
        request(apiClient.unbindBankCard(bankCardId), data -> view.onUnbindResult(data));
    }

    private <T> void request(Observable<T> call, Action1<T> onResult) {
        request(call, onResult, message -> view.showError(message), () -> view.onFinishLoading());
    }
}
