/*
 * Declares the personal center's requests for order detail, user status and amount,
 * authentication, the navigation bar, real-name status and avatar upload, with view callbacks for
 * their beans. Keys differ per call: wdid for most loads, mobile for amount and authentication,
 * and userId for real-name status.
 */
package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.Avatar;
import com.jieli.haigou.ui.bean.Navbar;
import com.jieli.haigou.ui.bean.UserAmount;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.ui2.bean.RenZheng;

/**
 * 个人中心
 */
public interface UserCenterContract {
    interface UserCenterPresenter<T> extends BaseContract.Presenter<T> {
        void loadOrderDetail(String wdid);
        void loadUserStatic(String wdid);
        /**
         * Keyed by mobile, although the parameter of loadUserStatic is a wdid.
         */
        void loadUserAmount(String mobile);
        void loadAuthInfo(String mobile);
        void loadNavbar(String wdid);
        void loadRealNameStatus(String userId);
        /**
         * The image travels as a single String alongside the wdid.
         */
        void updateAvatar(String wdid, String imgBase64);
    }

    interface UserCenterView extends BaseContract.View2 {
        void showAuthenInfo(AuthenInfo result);
        void showAvatar(Avatar avatar);
        void showNavbar(Navbar navbar);
        void showUserAmount(UserAmount amount);
        void showUserStatic(UserStatic userStatic);
        void showOrderDetail( OrderDetail orderDetail);
        void showRenZheng( RenZheng renZheng);
    }
}
