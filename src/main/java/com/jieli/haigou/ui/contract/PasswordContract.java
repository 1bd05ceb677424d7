package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseBean;

/**
 * 修改密码、重置密码
 */
public interface PasswordContract {
    interface PasswordView {
        /**
         * Result of changing the password with the old one.
         */
        void onResetSuccess(BaseBean bean);

        /**
         * Result of resetting a forgotten password with an SMS code.
         */
        void onResetResult(BaseBean bean);

        void showError(String msg);

        void hideLoading();
    }

    interface PasswordPresenterContract<T> extends BaseContract.Presenter<T> {
        void changePassword(String userId, String oldPassword, String newPassword, String code);

        void resetPassword(String phone, String code, String password);
    }
}
