/*
 * Presenter for the personal center screen that runs four independent HaigouApi requests: avatar
 * upload, people-center data, user statistics and a RenZheng switch. Each subscribes on the io
 * scheduler, observes on the Android main thread and is registered via addSubscription. Success
 * handlers forward the typed response to PeopleCenterView after a null check on view. onCompleted
 * hides loading and onError reports a labelled message, so only a successful completion reaches
 * hideLoading.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.Avatar;
import com.jieli.haigou.ui.bean.PeopleCenter;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.contract.ProfileContract.PeopleCenterView;
import com.jieli.haigou.ui.contract.ProfileContract.ProfilePresenterContract;
import com.jieli.haigou.ui2.bean.RenZheng;

public class ProfilePresenter extends BasePresenter<PeopleCenterView> implements ProfilePresenterContract<PeopleCenterView> {
    /**
     * Public, unlike the api field of the other presenters, so outside code can read or replace it
     * after construction.
     */
    public HaigouApi apiService;

    public ProfilePresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Sends userId and the avatar string as given; the Avatar reply goes to showAvatar.
     */
    public void uploadAvatar(String userId, String userAvatar) {
        addSubscription(apiService.uploadAvatar(userId, userAvatar)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes uploadAvatar emits Avatar; any other type throws
                        // ClassCastException inside onNext.
                        handleAvatar((Avatar) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each request uses its own fixed label, so the error text shows which
                        // call failed.
                        view.showError("修改用户头像修改:" + e.getMessage());
                    }

                    public void handleAvatar(Avatar avatar) {
                        if (view != null) {
                            view.showAvatar(avatar);
                        }
                    }

                }));
    }

    /**
     * Fetches the people-center record for userId and passes the PeopleCenter object to
     * showPeopleCenter unchanged.
     */
    public void loadPeopleCenter(String userId) {
        addSubscription(apiService.getPeopleCenter(userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handlePeopleCenter((PeopleCenter) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("个人中心:" + e.getMessage());
                    }

                    public void handlePeopleCenter(PeopleCenter peopleCenter) {
                        if (view != null) {
                            view.showPeopleCenter(peopleCenter);
                        }
                    }

                }));
    }

    /**
     * Requests statistics via getUserStatistics; the UserStatic reply is shown with
     * showUserStatistics.
     */
    public void loadUserStatus(String user_id) {
        addSubscription(apiService.getUserStatistics(user_id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleUserStatic((UserStatic) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Besides the view error, the message is also printed to standard output,
                        // so failures here show up in the process log too.
                        System.out.println("*******用户状态*********"+e.getMessage());
                        view.showError("用户状态userStatic:" + e.getMessage());
                    }

                    public void handleUserStatic(UserStatic userStatic) {
                        if (view != null) {
                            view.showUserStatistics(userStatic);
                        }
                    }
                }));
    }

    /**
     * Loads the RenZheng settings for userId and shows them through showRenZheng.
     */
    public void loadAuthSwitch(String userId) {
        addSubscription(apiService.getRenZheng(userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleRenZheng((RenZheng) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure skips hideLoading, since RxJava ends a stream with either
                        // onError or onCompleted, not both.
                        view.showError("认证控制开关:" + e.getMessage());
                    }

                    public void handleRenZheng(RenZheng renZheng) {
                        // Unlike the other handlers, this one also drops a null RenZheng, so
                        // showRenZheng never receives null from here.
                        if (view != null && renZheng != null) {
                            view.showRenZheng(renZheng);
                        }
                    }
                }));
    }

}
