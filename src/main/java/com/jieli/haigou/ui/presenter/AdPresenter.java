/*
 * Reports that the welcome or ad page was viewed by sending the device id and user id to
 * HaigouApi. The request runs on the io scheduler and the reply comes back on the main thread,
 * where only its code is logged. The view hears only about completion or failure.
 */
package com.jieli.haigou.ui.presenter;

import android.text.TextUtils;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.contract.advert.AdContract;
import com.jieli.haigou.ui.contract.advert.AdView;
import com.jieli.haigou.util.LogUtils2;

public class AdPresenter extends BasePresenter<AdView> implements AdContract<AdView> {

    private HaigouApi apiService;

    public AdPresenter(HaigouApi apiService) {
        this.apiService = apiService;

    }

    @Override
    public void recordWelcomePv(String imei, String userId) {

        // A null or empty user id is sent as the literal "nouserid", so the request always carries
        // a value in that field.
        if (TextUtils.isEmpty(userId)) {
            userId = "nouserid";
        }

        addSubscription(apiService.markGuidanceRead(imei, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleWelcomePv((BaseModel) o);
                    }

                    // The reply is only logged; no view method receives it.
                    public void handleWelcomePv(BaseModel<String> data) {
                        LogUtils2.error("====< welcom_pv:" + data.getCode());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure goes to the view with a fixed label, while success stays in the
                        // log.
                        view.showError("启动广告页提示:" + e.getMessage());
                    }
                }));
    }
}
