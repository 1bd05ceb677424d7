/*
 * Presenter for SMS verification that sends a code to a phone and checks a code the user typed,
 * both through HaigouApi. Each request runs on the io scheduler, delivers on the Android main
 * thread and forwards the Yanzhengma reply to SmsCodeView. Both calls share the same error label,
 * so the text alone does not tell a send failure from a check failure.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.Yanzhengma;
import com.jieli.haigou.ui.contract.SmsCodeContract.SmsCodePresenterContract;
import com.jieli.haigou.ui.contract.SmsCodeContract.SmsCodeView;

public class SmsCodePresenter extends BasePresenter<SmsCodeView> implements SmsCodePresenterContract<SmsCodeView> {

    private HaigouApi apiService;

    public SmsCodePresenter(HaigouApi api) {
        apiService = api;
    }

    /**
     * codeType is forwarded as is. The reply reaches onVerifCodeSuccess whatever its contents, so
     * the view has to inspect it.
     */
    public void sendSmsCode(String phone, String codeType) {
        addSubscription(apiService.sendVerifyCode(phone, codeType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleSendResult((Yanzhengma) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the label plus the exception message is shown, and
                        // hideLoading is not called because onError ends the stream.
                        view.showError("短信验证码接口报错：" + e.getMessage());
                    }

                    // Drops the reply while view is null instead of throwing.
                    public void handleSendResult(Yanzhengma verification_code) {
                        if (view != null) {
                            view.onVerifCodeSuccess(verification_code);
                        }
                    }

                }));
    }

    /**
     * Checks phone and code together under the given codeType; the Yanzhengma result goes to
     * onVerifCodeResult.
     */
    public void checkSmsCode(String phone, String code, String codeType) {
        addSubscription(apiService.checkVerifyCode(phone, code, codeType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleCheckResult((Yanzhengma) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("短信验证码接口报错：" + e.getMessage());
                    }

                    // Delivery is skipped while view is null.
                    public void handleCheckResult(Yanzhengma verification_code) {
                        if (view != null) {
                            view.onVerifCodeResult(verification_code);
                        }
                    }

                }));
    }

}
