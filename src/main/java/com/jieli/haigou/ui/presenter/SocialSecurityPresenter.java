/*
 * Presenter that drives ProvinceView through four HaigouApi requests: the province list, initial
 * page info, a captcha image, and a final verification with data fetch. Each runs on the io
 * scheduler, delivers on the Android main thread and is registered via addSubscription. Province
 * data is filtered by response code before it reaches the view, while the other three requests
 * pass their responses through unchanged. Nothing here enforces an order between the calls or
 * links one response to the next.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.GProvince;
import com.jieli.haigou.ui.bean.SheBao;
import com.jieli.haigou.ui.bean.YanzhengBitmap;
import com.jieli.haigou.ui.contract.SocialSecurityContract.ProvinceView;
import com.jieli.haigou.ui.contract.SocialSecurityContract.SocialSecurityPresenterContract;

public class SocialSecurityPresenter extends BasePresenter<ProvinceView> implements SocialSecurityPresenterContract<ProvinceView> {
    private HaigouApi apiService;

    public SocialSecurityPresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Although it takes only user_id, it requests the province list; the result goes through the
     * code check in handleProvince.
     */
    public void showProgress(String user_id) {
        addSubscription(apiService.getProvinceList(user_id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes getProvinceList emits GProvince.
                        handleProvince((GProvince) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The label marks province loading; hideLoading is skipped because RxJava
                        // delivers onError instead of onCompleted.
                        view.showError("(社保、公积金）获取省市区接口:" + e.getMessage());
                    }

                    public void handleProvince(GProvince provinces) {
                        if (view != null) {
                            // Provinces are shown only when the response code equals
                            // AppConfig.successCode. Any other code is dropped without an error. A
                            // null code or null response throws NullPointerException here.
                            if (provinces.getCode().equals(AppConfig.successCode)) {
                                view.setProvinces(provinces.getData());
                            }
                        }
                    }

                }));
    }

    /**
     * user_id and type go to getSocialSecurityInfo as given, and the SheBao reply is passed to
     * onSheBaoLoaded.
     */
    public void loadSocialInfo(String user_id, String type) {
        addSubscription(apiService.getSocialSecurityInfo(user_id, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleSheBao((SheBao) o);
                    }

                    // Unlike the other requests, completion does nothing here, so this method
                    // never calls hideLoading on any path.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("(社保、公积金、学信网）初始化页面显示内容:" + e.getMessage());
                    }

                    public void handleSheBao(SheBao sheBao) {
                        // Drops the SheBao reply while view is null; the response itself is not
                        // checked.
                        if (view != null) {
                            view.onSheBaoLoaded(sheBao);
                        }
                    }

                }));
    }

    /**
     * Fetches a captcha image for the given city and type; the YanzhengBitmap is handed to
     * onCaptchaLoaded.
     */
    public void loadVerifyImage(String user_id, String city, String type) {
        addSubscription(apiService.getVerifyImage(user_id, city, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleBitmap((YanzhengBitmap) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This label and the next one have no separator before the exception
                        // message, so the two texts run together.
                        view.showError("(社保、公积金、学信网）获取验证码图片页面" + e.getMessage());
                    }

                    public void handleBitmap(YanzhengBitmap verifyBitmap) {
                        if (view != null) {
                            view.onCaptchaLoaded(verifyBitmap);
                        }
                    }

                }));
    }

    /**
     * All six arguments go to submitCarrierVerify in the same order. The BaseBean reply reaches
     * onAuthResult unchecked, so success or failure has to be read from it by the view.
     */
    public void verifyAndFetchData(String user_id, String city, String code, String verCode, String type,String userString) {
        addSubscription(apiService.submitCarrierVerify(user_id, city, code, verCode, type,userString)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleVerifyResult((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("(社保、公积金、学信网）校验并获取数据接口" + e.getMessage());
                    }

                    public void handleVerifyResult(BaseBean baseBean) {
                        // A null view drops the result, but a null baseBean still reaches
                        // onAuthResult.
                        if (view != null) {
                            view.onAuthResult(baseBean);
                        }
                    }

                }));
    }

}
