/*
 * Wraps two HaigouApi calls for the same user id. Each one goes through BasePresenter.request with
 * a success callback on the view, an error callback that adds a label to the message, and
 * view.onReload as its third callback.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.CreditContract;

/**
 * Presenter for the credit score (芝麻信用) step: first the certification switches, then the
 * score's authorisation page.
 */
public class CreditPresenter extends BasePresenter<CreditContract.CreditView> {

    private HaigouApi apiService;

    public CreditPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
    }

    /**
     * Both methods share onReload, so the view cannot tell from that callback alone which request
     * finished.
     */
    public void fetchCertification(String userId) {
        request(apiService.getRenZheng(userId), data -> view.onRenZhengResult(data),
                message -> view.showError("认证控制开关:" + message), () -> view.onReload());
    }

    /**
     * Independent of fetchCertification; any ordering between the two is left to the screen.
     */
    public void fetchCreditScore(String userId) {
        request(apiService.getZima(userId), data -> view.onZimaResult(data),
                message -> view.showError("芝麻信用:" + message), () -> view.onReload());
    }
}
