package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.Avatar;
import com.jieli.haigou.ui.bean.PeopleCenter;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.contract.ProfileContract.PeopleCenterView;
import com.jieli.haigou.ui.contract.ProfileContract.ProfilePresenterContract;
import com.jieli.haigou.ui2.bean.RenZheng;

/**
 * Presenter for the profile screen: avatar upload, profile centre, user statistics and the auth
 * switch. Each is one request routed to its own view method.
 */
public class ProfilePresenter extends BasePresenter<PeopleCenterView> implements ProfilePresenterContract<PeopleCenterView> {
    public HaigouApi apiService;

    public ProfilePresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

    /**
     * userId and userAvatar are forwarded as given. No encoding or size check happens here.
     */
    public void uploadAvatar(String userId, String userAvatar) {
        addSubscription(apiService.uploadAvatar(userId, userAvatar)
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a())
                .a(new e.e_2() {
                    @Override
                    public void onNext(Object o) {
                        handleAvatar((Avatar) o);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("修改用户头像修改:" + e.getMessage());
                    }

                    public void handleAvatar(Avatar avatar) {
                        if (mView != null) {
                            mView.showAvatar(avatar);
                        }
                    }

                }));
    }

    public void loadPeopleCenter(String userId) {
        addSubscription(apiService.getPeopleCenter(userId)
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a())
                .a(new e.e_2() {
                    @Override
                    public void onNext(Object o) {
                        // The cast expects getPeopleCenter to emit PeopleCenter. Any other type
                        // throws ClassCastException in onNext.
                        handlePeopleCenter((PeopleCenter) o);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("个人中心:" + e.getMessage());
                    }

                    public void handlePeopleCenter(PeopleCenter peopleCenter) {
                        if (mView != null) {
                            mView.showPeopleCenter(peopleCenter);
                        }
                    }

                }));
    }

    /**
     * Despite the method name, the request is getUserStatistics and the result goes to
     * showUserStatistics.
     */
    public void loadUserStatus(String user_id) {
        addSubscription(apiService.getUserStatistics(user_id)
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a())
                .a(new e.e_2() {
                    @Override
                    public void onNext(Object o) {
                        handleUserStatic((UserStatic) o);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is printed to standard output and also shown through the
                        // view.
                        System.out.println("*******用户状态*********"+e.getMessage());
                        mView.showError("用户状态userStatic:" + e.getMessage());
                    }

                    public void handleUserStatic(UserStatic userStatic) {
                        if (mView != null) {
                            mView.showUserStatistics(userStatic);
                        }
                    }
                }));
    }

    /**
     * The result type is RenZheng, and it is shown through showRenZheng.
     */
    public void loadAuthSwitch(String userId) {
        addSubscription(apiService.getRenZheng(userId)
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a())
                .a(new e.e_2() {
                    @Override
                    public void onNext(Object o) {
                        handleRenZheng((RenZheng) o);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("认证控制开关:" + e.getMessage());
                    }

                    public void handleRenZheng(RenZheng renZheng) {
                        // This handler also drops a null RenZheng, so showRenZheng never receives
                        // null.
                        if (mView != null && renZheng != null) {
                            mView.showRenZheng(renZheng);
                        }
                    }
                }));
    }

}
