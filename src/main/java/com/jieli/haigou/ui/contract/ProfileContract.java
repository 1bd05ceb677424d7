/*
 * Pairs the profile screen with four presenter requests, each keyed by userId: avatar upload,
 * profile centre, user status and authorisation switches. Results come back through four show
 * callbacks on PeopleCenterView, errors go to showError, and the end of loading goes to
 * hideLoading.
 */
package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.ui.bean.Avatar;
import com.jieli.haigou.ui.bean.PeopleCenter;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui2.bean.RenZheng;

/**
 * 个人资料
 */
public interface ProfileContract {
    interface PeopleCenterView {
        void showAvatar(Avatar avatar);

        void showPeopleCenter(PeopleCenter peopleCenter);

        void showUserStatistics(UserStatic userStatic);

        void showRenZheng(RenZheng renZheng);

        void showError(String msg);

        void hideLoading();
    }

    interface ProfilePresenterContract<T> extends BaseContract.Presenter<T> {
        void uploadAvatar(String userId, String userAvatar);

        void loadPeopleCenter(String userId);

        void loadUserStatus(String userId);

        void loadAuthSwitch(String userId);
    }
}
