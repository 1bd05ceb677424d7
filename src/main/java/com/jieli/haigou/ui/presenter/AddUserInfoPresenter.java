package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.contract.userinfo.AddUserInfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the personal information step of the certification: education, marriage, job,
 * years of work and company are saved in one request.
 */
public class AddUserInfoPresenter extends BasePresenter<AddUserInfoView> {

    private HaigouApi apiService;
    private Context context;

    public AddUserInfoPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
        this.context = context;
    }

    public void addUserInfo(String userId, String education, String marriage, String workType,
                            String workTime, String workName) {
        addSubscription(apiService.submitWorkInfo(userId, education, marriage, workType, workTime, workName)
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
                            view.showError("个人信息认证:" + e.getMessage());
                        }
                    }
                }));
    }
}
