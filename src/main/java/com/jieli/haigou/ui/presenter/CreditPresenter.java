package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.Zima;
import com.jieli.haigou.ui.contract.CreditContract;
import com.jieli.haigou.ui2.bean.RenZheng;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the credit score (芝麻信用) step: first the certification switches, then the
 * score's authorisation page.
 */
public class CreditPresenter extends BasePresenter<CreditContract.CreditView> {

    private HaigouApi apiService;
    private Context context;

    public CreditPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
        this.context = context;
    }

    public void fetchCertification(String userId) {
        addSubscription(apiService.getRenZheng(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RenZheng>() {
                    @Override
                    public void onNext(RenZheng data) {
                        if (view != null) {
                            view.onRenZhengResult(data);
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
                            view.showError("认证控制开关:" + e.getMessage());
                        }
                    }
                }));
    }

    public void fetchCreditScore(String userId) {
        addSubscription(apiService.getZima(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Zima>() {
                    @Override
                    public void onNext(Zima data) {
                        if (view != null) {
                            view.onZimaResult(data);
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
                            view.showError("芝麻信用:" + e.getMessage());
                        }
                    }
                }));
    }
}
