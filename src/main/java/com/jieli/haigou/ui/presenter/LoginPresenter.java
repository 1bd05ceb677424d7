package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.User;
import com.jieli.haigou.ui.bean.Yanzhengma;
import com.jieli.haigou.ui.contract.login.LoginView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the login screen: the login SMS code and the login itself, by password or by
 * code. Results that arrive after the screen is gone are dropped.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    private HaigouApi apiService;
    private Context context;

    public LoginPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
        this.context = context;
    }

    /**
     * type "1" asks for a login code.
     */
    public void sendSmsCode(String phone, String type) {
        addSubscription(apiService.sendVerifyCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Yanzhengma>() {
                    @Override
                    public void onNext(Yanzhengma data) {
                        if (view != null) {
                            view.onSmsCode(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress2();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoginError("登录短信验证码:" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * loginType "0" logs in with the password, "1" with the SMS code; the other one is "".
     */
    public void login(String phone, String password, String code, String loginType) {
        addSubscription(apiService.login(phone, password, code, loginType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onNext(User user) {
                        if (view != null) {
                            view.onPwdLogin(user);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress2();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoginError("登录:" + e.getMessage());
                        }
                    }
                }));
    }
}
