/*
 * Sends each step of adding a card through ApiClient and passes the result to one BankCardAddView
 * callback, using the base request with showError and hideLoading as the error and completion
 * handlers. It keeps no state between steps, so the caller supplies the user, card number and code
 * on each call and chooses their order.
 */
package com.jieli.haigou.module.mine.bank.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.bank.contract.BankCardAddContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.Observable;
import rx.functions.Action1;

/**
 * 添加银行卡的请求：先查识别渠道，卡号可拍照识别，输完卡号查开户行，
 * 发短信验证码后凭验证码绑卡；另有支持的银行列表。
 */
public class BankCardAddPresenter extends BasePresenter<BankCardAddContract.BankCardAddView> {
    private ApiClient apiClient;

    public BankCardAddPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * 卡号识别用哪家的服务（getOcr）。
     */
    public void queryChannel() {
        request(apiClient.getChannelSelect(), data -> view.showChannel(data));
    }

    public void queryBankName(String cardNumber, String userId) {
        request(apiClient.queryBankName(cardNumber, userId), data -> view.showBankName(data));
    }

    /**
     * 银行卡照片（Base64）识别出卡号。
     */
    public void recognizeBankCard(String userId, String imageBase64) {
        request(apiClient.recognizeBankCard(userId, imageBase64), data -> view.showBankCardByImage(data));
    }

    /**
     * 向银行预留手机号发送绑卡验证码。
     */
    public void sendBindCode(String userId, String cardNumber) {
        request(apiClient.sendBindCode(userId, cardNumber), data -> view.onBindCodeSent(data));
    }

    public void bindBankCard(String userId, String cardNumber, String code) {
        // Nothing here links this call to an earlier sendBindCode; the caller passes the code
        // together with the same user and card number.
        request(apiClient.bindBankCard(userId, cardNumber, code), data -> view.onBindResult(data));
    }

    public void getSupportBanks() {
        request(apiClient.getSupportBanks(), data -> view.showSupportBanks(data));
    }

    private <T> void request(Observable<T> call, Action1<T> onResult) {
        request(call, onResult, message -> view.showError(message), () -> view.hideLoading());
    }
}
