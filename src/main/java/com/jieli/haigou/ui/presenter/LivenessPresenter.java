package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.LivenessContract;

/**
 * Presenter for the face liveness step: uploads the detector's images and its delta for the
 * server to verify.
 */
public class LivenessPresenter extends BasePresenter<LivenessContract.LivenessView> {

    private HaigouApi apiService;

    public LivenessPresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

    /**
     * The images are Base64 strings ("" when the detector gave none); delta is the detector's
     * verification package. They are sent in this order.
     */
    public void uploadLiveness(String userId, String action1, String action2, String action3,
                               String best, String env, String delta) {
        request(apiService.verifyFace(userId, action1, action2, action3, best, env, delta), data -> view.handleCertifyResult(data),
                message -> view.showError("活体认证:" + message), () -> view.dismissLoading());
    }
}
