package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.JingDong;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.contract.CertifyContract;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.ui2.bean.ThreeElement;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for "my certification": certification switches, the user's certification state, the
 * three elements (name, id card, phone) and the authorisation pages of the web data sources.
 */
public class VerificationPresenter extends BasePresenter<CertifyContract.CertifyView> {

    /**
     * The screen hands it to ActionRouter.startFaceVerify with this presenter's subscriptions.
     */
    public HaigouApi apiService;

    public VerificationPresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

    public void fetchCertification(String userId) {
        addSubscription(apiService.getRenZheng(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RenZheng>() {
                    @Override
                    public void onNext(RenZheng data) {
                        if (view != null) {
                            view.onRenZhengLoaded(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showFailure("认证控制开关:" + e.getMessage());
                        }
                    }
                }));
    }

    public void fetchUserStatus(String userId) {
        addSubscription(apiService.getUserStatistics(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserStatic>() {
                    @Override
                    public void onNext(UserStatic data) {
                        if (view != null) {
                            view.onUserStaticLoaded(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showFailure("用户状态userStatic:" + e.getMessage());
                        }
                    }
                }));
    }

    public void fetchThreeElement(String userId) {
        addSubscription(apiService.getThreeElements(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThreeElement>() {
                    @Override
                    public void onNext(ThreeElement data) {
                        if (view != null) {
                            view.onThreeElementLoaded(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showFailure("三要素:" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * type is the data source's code, e.g. "202" JD, "2012" central bank, "207" social security,
     * "208" housing fund.
     */
    public void fetchJingDong(String userId, String type) {
        addSubscription(apiService.getJingDongInfo(userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JingDong>() {
                    @Override
                    public void onNext(JingDong data) {
                        if (view != null) {
                            view.onJingDongLoaded(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showFailure("数据授权:" + e.getMessage());
                        }
                    }
                }));
    }
}
