package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.ui.bean.Yanzhengma;

/**
 * 短信验证码
 */
public interface SmsCodeContract {
    interface SmsCodeView {
        /**
         * Result of sending a code.
         */
        void onVerifCodeSuccess(Yanzhengma bean);

        /**
         * Result of checking the code the user typed.
         */
        void onVerifCodeResult(Yanzhengma bean);

        void showError(String msg);

        void hideLoading();
    }

    interface SmsCodePresenterContract<T> extends BaseContract.Presenter<T> {
        void sendSmsCode(String phone, String codeType);

        void checkSmsCode(String phone, String code, String codeType);
    }
}
