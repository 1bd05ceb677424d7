/*
 * Loads and updates the data of a user center screen through HaigouApi. Each public method makes
 * one request on the io scheduler and observes it on the main thread, keeping the subscription
 * through addSubscription. The typed reply goes to a private handler that calls the matching
 * UserCenterView method only when a view is attached. Completion hides loading, while an error
 * shows a toast made of a fixed label plus the exception message. The methods share only the model
 * and the inherited view, and nothing in this class orders their calls.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.Avatar;
import com.jieli.haigou.ui.bean.Navbar;
import com.jieli.haigou.ui.bean.UserAmount;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.ui2.contract.UserCenterContract;

public class MinePresenter extends BasePresenter<UserCenterContract.UserCenterView> implements UserCenterContract.UserCenterPresenter<UserCenterContract.UserCenterView> {

    /**
     * HaigouApi instance set by the constructor and used by every request below.
     */
    public HaigouApi model;

    public MinePresenter(HaigouApi model) {
        this.model = model;
    }

    /**
     * Requests the latest order for wdid and passes the OrderDetail reply to showOrderDetail.
     */
    @Override
    public void loadOrderDetail(String wdid) {
        //我的订单信息
        addSubscription(model.getLatestOrder(wdid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                OrderDetail data = (OrderDetail) o;
                handleOrderDetail(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            // On error onCompleted is not called, so only this toast runs and loading stays as the
            // view left it.
            @Override
            public void onError(Throwable e) {
                view.showToast("我的订单信息:" + e.getMessage());
            }
        }));
    }

    private void handleOrderDetail(OrderDetail data) {
        if (null != view) {
            view.showOrderDetail(data);
        }
    }

    /**
     * Requests user statistics for wdid; the reply is cast to UserStatic and shown through
     * showUserStatic.
     */
    @Override
    public void loadUserStatic(String wdid) {
        //用户状态
        addSubscription(model.getUserStatistics(wdid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                UserStatic data = (UserStatic) o;
                handleUserStatic(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("用户状态:" + e.getMessage());
            }
        }));
    }

    private void handleUserStatic(UserStatic data) {
        if (null != view) {
            view.showUserStatic(data);
        }
    }

    /**
     * Sends mobile to getUserAmount and forwards the UserAmount reply to showUserAmount when a
     * view is present.
     */
    @Override
    public void loadUserAmount(String mobile) {
        //当前用户额度
        addSubscription(model.getUserAmount(mobile).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                UserAmount data = (UserAmount) o;
                handleUserAmount(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("当前用户额度接口:" + e.getMessage());
            }
        }));
    }

    private void handleUserAmount(UserAmount data) {
        if (null != view) {
            view.showUserAmount(data);
        }
    }

    /**
     * Queries basic authentication info for mobile and passes the AuthenInfo reply to
     * showAuthenInfo.
     */
    @Override
    public void loadAuthInfo(String mobile) {
        //基础认证信息查询
        addSubscription(model.getAuthenInfo(mobile).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                AuthenInfo data = (AuthenInfo) o;
                handleAuthenInfo(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("基础认证信息查询:" + e.getMessage());
            }
        }));
    }

    private void handleAuthenInfo(AuthenInfo data) {
        if (null != view) {
            view.showAuthenInfo(data);
        }
    }

    /**
     * Loads navigation data for wdid and hands the Navbar reply to showNavbar.
     */
    @Override
    public void loadNavbar(String wdid) {
        //左侧导航信息
        addSubscription(model.getNavbar(wdid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                Navbar data = (Navbar) o;
                handleNavbar(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("左侧导航信息" + e.getMessage());
            }
        }));
    }

    private void handleNavbar(Navbar data) {
        if (null != view) {
            view.showNavbar(data);
        }
    }

    /**
     * Requests the RenZheng switch for userId through getRenZheng.
     */
    @Override
    public void loadRealNameStatus(String userId) {
        //认证控制开关
        addSubscription(model.getRenZheng(userId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                RenZheng data = (RenZheng) o;
                handleRenZheng(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("认证控制开关:" + e.getMessage());
            }
        }));
    }

    private void handleRenZheng(RenZheng data) {
        // Both the view and the payload must be non-null here, so a null RenZheng reply never
        // reaches showRenZheng.
        if (null != view && data != null) {
            view.showRenZheng(data);
        }
    }

    /**
     * imgBase64 is forwarded unchanged to uploadAvatar together with wdid, and the Avatar reply is
     * passed to showAvatar.
     */
    @Override
    public void updateAvatar(String wdid, String imgBase64) {
        //修改用户头像
        addSubscription(model.uploadAvatar(wdid, imgBase64).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                Avatar data = (Avatar) o;
                handleAvatar(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("修改用户头像修改:" + e.getMessage());
            }
        }));
    }

    private void handleAvatar(Avatar data) {
        if (null != view) {
            view.showAvatar(data);
        }
    }
}
