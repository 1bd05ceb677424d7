package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 活体检测
 */
public interface LivenessContract {
    interface LivenessView {
        /**
         * The server's verdict on the uploaded liveness images.
         */
        void handleCertifyResult(BaseBean data);

        void showError(String message);

        void dismissLoading();
    }
}
