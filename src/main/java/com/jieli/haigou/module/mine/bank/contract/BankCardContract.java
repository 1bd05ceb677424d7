/*
 * Callbacks BankCardPresenter uses to deliver the bound card list, errors, and completion through
 * hideLoading.
 */
package com.jieli.haigou.module.mine.bank.contract;

import com.jieli.haigou.network.bean.BankCardListData;

/**
 * 银行卡管理：已绑定的银行卡列表。
 */
public interface BankCardContract {

    interface BankCardView {
        void showBankCards(BankCardListData data);

        void showError(String message);

        void showLoading();

        void hideLoading();
    }
}
