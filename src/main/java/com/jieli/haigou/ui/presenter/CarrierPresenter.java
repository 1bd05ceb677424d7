package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.CarrierContract;

/**
 * Presenter for the carrier (运营商) step: asks the server for the carrier's authorisation page.
 */
public class CarrierPresenter extends BasePresenter<CarrierContract.CarrierView> {

    private HaigouApi apiService;

    public CarrierPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
    }

    public void fetchCarrierUrl(String userId) {
        request(apiService.getCarrierInfo(userId), data -> view.onYysResult(data),
                message -> view.showError("运营商认证:" + message), () -> view.onReload());
    }
}
