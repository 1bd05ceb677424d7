/*
 * Submits identity checks: verifyIdentity sends the fields read from an ID card, and
 * verifyIdentityFace sends a name, a card number and a face image. Both run the HaigouApi call on
 * the io scheduler, return on the main thread and forward the BaseBean reply to separate view
 * callbacks, so the view can tell which check answered. Completion hides loading and failure shows
 * a labelled error.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.contract.identity.IdentityAuthContract;
import com.jieli.haigou.ui.contract.identity.IdentityAuthView;

public class IdentityAuthPresenter extends BasePresenter<IdentityAuthView> implements IdentityAuthContract<IdentityAuthView> {

    private HaigouApi apiService;

    public IdentityAuthPresenter(HaigouApi apiService) {
        this.apiService = apiService;

    }

    @Override
    public void verifyIdentity(String clientKey, String clientkey_type, String back, String born, String cardNo, String expire, String idcard, String name, String nation, String sex, String userId, String validate) {
        // All twelve arguments go to submitIdCardInfo unchanged and in the same order, so any
        // change to the parameter order here must match the api method.
        addSubscription(apiService.submitIdCardInfo(clientKey, clientkey_type, back, born, cardNo, expire, idcard, name, nation, sex, userId, validate)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean data) {
                        if (view != null) {
                            view.onIdCardResult(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("身份证认证:" + e.getMessage());
                    }
                }));
    }

    @Override
    public void verifyIdentityFace(String clientKey, String id_card, String name, String userId, String face_image) {
        // The five values are forwarded unchanged, in the order received.
        addSubscription(apiService.submitRealNameInfo(clientKey, id_card, name, userId, face_image)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean data) {
                        if (view != null) {
                            // Face results use onLivenessResult rather than onIdCardResult,
                            // keeping the two flows apart in the view.
                            view.onLivenessResult(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This label differs from the one in verifyIdentity, so the error shows
                        // which submission failed.
                        view.showError("身份证认证face:" + e.getMessage());
                    }
                }));
    }
}
