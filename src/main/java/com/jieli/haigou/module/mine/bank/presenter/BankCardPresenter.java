/*
 * Fetches a user's bound cards through the base request, with showBankCards for the result,
 * showError for failures and hideLoading as the completion handler.
 */
package com.jieli.haigou.module.mine.bank.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.bank.contract.BankCardContract;
import com.jieli.haigou.network.api.ApiClient;

/**
 * 查询用户已绑定的银行卡；结果只在页面还在时交给页面。
 */
public class BankCardPresenter extends BasePresenter<BankCardContract.BankCardView> {
    private ApiClient apiClient;

    public BankCardPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getBankCardList(String userId) {
        request(apiClient.getBankCardList(userId), data -> view.showBankCards(data),
                message -> view.showError(message), () -> view.hideLoading());
    }
}
