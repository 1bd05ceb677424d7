/*
 * Callbacks BankCardAddPresenter uses for the add-card flow: the recognition channel, the bank
 * name for a card number, the card number read from a photo, the code-sent and bind results, and
 * the supported bank list. Errors go to showError and completion to hideLoading.
 */
package com.jieli.haigou.module.mine.bank.contract;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.network.bean.BindBankData;
import com.jieli.haigou.ui.bean.ChannelSelect;
import com.jieli.haigou.network.bean.SupportBankData;
import com.jieli.haigou.base.bean.BaseModel;

/**
 * 添加银行卡：识别渠道、卡号识别、查开户行、发绑卡验证码、绑卡，以及支持的银行列表
 * （BankCardAddActivity、SupportBankActivity 共用）。
 */
public interface BankCardAddContract {

    interface BankCardAddView {
        void showChannel(ChannelSelect data);

        void showBankName(BaseModel<String> data);

        void showBankCardByImage(BaseModel<String> data);

        void onBindCodeSent(BaseBean data);

        void onBindResult(BindBankData data);

        void showSupportBanks(SupportBankData data);

        void showError(String message);

        void showLoading();

        /**
         * 请求结束（成功时）。
         */
        void hideLoading();
    }
}
