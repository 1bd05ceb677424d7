/*
 * Drives the account screens: sending a verification code, registering, resetting a password,
 * fetching a Baiqishi token and logging in. Each public method starts one HaigouApi request, runs
 * it on Rx's io scheduler, delivers results on the Android main thread and registers the
 * subscription through addSubscription from BasePresenter. Each reply is cast to the expected bean
 * and handed to one AccountView callback. Completion hides loading and failure shows a labelled
 * error. Apart from the injected api and context, the presenter keeps no state between calls, so
 * the methods can be called in any order.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.Baiqishi;
import com.jieli.haigou.ui.bean.Register;
import com.jieli.haigou.ui.bean.User;
import com.jieli.haigou.ui.bean.Yanzhengma;
import com.jieli.haigou.ui.contract.account.AccountContract;
import com.jieli.haigou.ui.contract.account.AccountView;

public class AccountPresenter extends BasePresenter<AccountView> implements AccountContract<AccountView> {

    private HaigouApi apiService;
    private Context context;

    public AccountPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
        this.context = context;

    }

    @Override
    public void sendVerificationCode(String mobile, String scene) {
        // subscribeOn moves the network call off the main thread and observeOn brings the
        // callbacks back to it, so the view methods below touch the UI only on the main thread.
        addSubscription(apiService.sendVerifyCode(mobile, scene)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        // The observer is raw, so the value arrives as Object and is cast here; a
                        // reply of another type would throw ClassCastException inside onNext.
                        handleVerificationCode((Yanzhengma) o);
                    }

                    public void handleVerificationCode(Yanzhengma data) {
                        // When view is null the result is dropped, not kept for later.
                        if (view != null) {
                            view.onVerifyCodeResult(data);
                        }

                    }

                    @Override
                    public void onCompleted() {
                        // Rx calls onCompleted only after a stream that did not fail, so loading
                        // is hidden here on success; onError ends the stream instead and only
                        // shows the error, without calling hideLoading.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fixed label before e.getMessage() tells which account request
                        // failed; each method uses its own label.
                        view.showError("注册短信验证码:" + e.getMessage());
                    }
                }));
    }

    @Override
    public void register(String mobile, String smsCode, String password) {
        addSubscription(apiService.register(mobile, smsCode, password)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleRegister((Register) o);
                    }

                    public void handleRegister(Register data) {
                        if (view != null) {
                            view.onRegisterResult(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("注册:" + e.getMessage());
                    }
                }));
    }

    @Override
    public void forgetPassword(String mobile, String code, String password) {
        addSubscription(apiService.resetPassword(mobile, code, password)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        // A password reset returns only the common BaseBean reply, with no
                        // account-specific bean.
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean data) {
                        if (view != null) {
                            view.onPasswordResetResult(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("忘记密码:" + e.getMessage());
                    }
                }));
    }

    @Override
    public void loadBaiqishi() {
        addSubscription(apiService.getBaiqishiToken()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleBaiqishi((Baiqishi) o);

                    }

                    public void handleBaiqishi(Baiqishi data) {
                        // The token reaches the view only when the result code equals "BQS000"
                        // exactly; any other code, and also completion or failure, produces no
                        // view callback, so this request never changes loading or error state.
                        if (view != null && "BQS000".equals(data.getResultCode())) {
                            view.onBaiqishiResult(data);

                        }

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    public void login(String mobile, String pwd, String clintId, String devieToken) {
        addSubscription(apiService.login(mobile, pwd, clintId, devieToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleUser((User) o);
                    }

                    public void handleUser(User data) {
                        if (view != null) {
                            view.onLoginResult(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Login failures are also printed to standard output before the labelled
                        // error is shown.
                        System.out.println("*********user****e***********" + e.getMessage());
                        view.showError("登录:" + e.getMessage());
                    }
                }));
    }
}
