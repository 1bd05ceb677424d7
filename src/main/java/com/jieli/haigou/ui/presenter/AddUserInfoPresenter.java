package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.userinfo.AddUserInfoView;

/**
 * Presenter for the personal information step of the certification: education, marriage, job,
 * years of work and company are saved in one request.
 */
public class AddUserInfoPresenter extends BasePresenter<AddUserInfoView> {

    private HaigouApi apiService;

    public AddUserInfoPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
    }

    public void addUserInfo(String userId, String education, String marriage, String workType,
                            String workTime, String workName) {
        request(apiService.submitWorkInfo(userId, education, marriage, workType, workTime, workName), data -> view.handleCertifyResult(data),
                message -> view.showError("个人信息认证:" + message), () -> view.dismissLoading());
    }
}
