/*
 * Callbacks BankCardUnbindPresenter uses for the card list, the unbind result and errors, with
 * onFinishLoading as the completion handler for both requests.
 */
package com.jieli.haigou.module.mine.bank.contract;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.network.bean.BankCardListData;

/**
 * 解绑银行卡：列出已绑定的卡，按卡 id 解绑。
 */
public interface BankCardUnbindContract {

    interface BankCardUnbindView {
        void showBankCards(BankCardListData bankCardListData);

        void onUnbindResult(BaseBean bankCardUnbindData);

        /**
         * 请求结束（成功时）。
         */
        void onFinishLoading();

        void showError(String error);

        void showLoading();
    }
}
