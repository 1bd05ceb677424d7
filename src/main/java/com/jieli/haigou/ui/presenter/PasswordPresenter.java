/*
 * Presenter for password screens that runs two HaigouApi calls: changing a password with the old
 * one and a code, and resetting it by phone and code. Both subscribe on the io scheduler, deliver
 * on the Android main thread, and hand the raw BaseBean response to PasswordView without checking
 * it. The Context from the constructor is stored next to the api.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.contract.PasswordContract.PasswordPresenterContract;
import com.jieli.haigou.ui.contract.PasswordContract.PasswordView;

public class PasswordPresenter extends BasePresenter<PasswordView> implements PasswordPresenterContract<PasswordView> {

    private HaigouApi apiService;
    private Context context;

    public PasswordPresenter(HaigouApi api, Context context){
        apiService = api;
        this.context =context;
    }

    /**
     * All four strings go to changePassword in the same order. Success lands in onResetSuccess,
     * the same view callback name family as the reset flow, not a change-specific one.
     */
    public void changePassword(String user_id,String oldpassword,String newpassword,String code) {
        addSubscription(apiService.changePassword(user_id,oldpassword,newpassword,code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleChangeResult((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reports the labelled message; since onError and onCompleted
                        // are exclusive, hideLoading does not run on this path.
                        view.showError("修改密码:" + e.getMessage());
                    }

                    // Skips delivery while view is null, so a result that arrives when no view is
                    // set is dropped.
                    public void handleChangeResult(BaseBean baseBean) {
                        if (view != null) {
                            view.onResetSuccess(baseBean);
                        }
                    }

                }));
    }

    /**
     * Arguments go to resetPassword as phone, code, password. The BaseBean result is delivered to
     * onResetResult whatever its status.
     */
    public void resetPassword(String phone, String code,String password) {
        addSubscription(apiService.resetPassword(phone,code,password)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResetResult((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("忘记密码:" + e.getMessage());
                    }

                    // Delivery is skipped while view is null.
                    public void handleResetResult(BaseBean baseBean) {
                        if (view != null) {
                            view.onResetResult(baseBean);
                        }
                    }

                }));
    }
}
