package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.YYS;
import com.jieli.haigou.ui.contract.CarrierContract;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the carrier (运营商) step: asks the server for the carrier's authorisation page.
 */
public class CarrierPresenter extends BasePresenter<CarrierContract.CarrierView> {

    private HaigouApi apiService;
    private Context context;

    public CarrierPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
        this.context = context;
    }

    public void fetchCarrierUrl(String userId) {
        addSubscription(apiService.getCarrierInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YYS>() {
                    @Override
                    public void onNext(YYS data) {
                        if (view != null) {
                            view.onYysResult(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.onReload();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("运营商认证:" + e.getMessage());
                        }
                    }
                }));
    }
}
