/*
 * Unbinds a card by id. The view gets the result or an error and must implement two separate
 * loading callbacks.
 */
package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseBean;

/**
 * 解绑银行卡
 */
public interface BankCardUnbindContract {
    interface BankCardUnView {
        void handleUnbindResult(BaseBean bean);

        void showError(String errorMsg);

        void hideLoading();

        void dismissLoading();
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void unbindBankCard(String id);
    }
}
