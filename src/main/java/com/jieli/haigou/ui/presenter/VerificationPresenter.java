package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.CertifyContract;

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
        request(apiService.getRenZheng(userId), data -> view.onRenZhengLoaded(data),
                message -> view.showFailure("认证控制开关:" + message), () -> view.hideLoading());
    }

    public void fetchUserStatus(String userId) {
        request(apiService.getUserStatistics(userId), data -> view.onUserStaticLoaded(data),
                message -> view.showFailure("用户状态userStatic:" + message), () -> view.hideLoading());
    }

    public void fetchThreeElement(String userId) {
        request(apiService.getThreeElements(userId), data -> view.onThreeElementLoaded(data),
                message -> view.showFailure("三要素:" + message), () -> view.hideLoading());
    }

    /**
     * type is the data source's code, e.g. "202" JD, "2012" central bank, "207" social security,
     * "208" housing fund.
     */
    public void fetchJingDong(String userId, String type) {
        request(apiService.getJingDongInfo(userId, type), data -> view.onJingDongLoaded(data),
                message -> view.showFailure("数据授权:" + message), () -> view.hideLoading());
    }
}
