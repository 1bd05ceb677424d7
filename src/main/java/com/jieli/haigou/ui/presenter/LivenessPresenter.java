package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.contract.LivenessContract;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
        addSubscription(apiService.verifyFace(userId, action1, action2, action3, best, env, delta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean data) {
                        if (view != null) {
                            view.handleCertifyResult(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("活体认证:" + e.getMessage());
                        }
                    }
                }));
    }
}
