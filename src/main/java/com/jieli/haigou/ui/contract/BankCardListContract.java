/*
 * Bank card list screen: one token-based request, answered through the list, empty-state, error
 * and loading-end callbacks.
 */
package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.ui.bean.BankCardList;

/**
 * 银行卡列表
 */
public interface BankCardListContract {
    interface BankCardView {
        void showBankCards(BankCardList list);

        void showError(String error);

        void hideLoading();

        void onEmptyData();
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void loadBankCards(String token);
    }
}
