package com.jieli.haigou.ui.contract;

import com.jieli.haigou.ui.bean.YYS;

/**
 * 运营商认证
 */
public interface CarrierContract {
    interface CarrierView {
        /**
         * The carrier's authorisation page address, or the server's refusal.
         */
        void onYysResult(YYS yys);

        void showError(String message);

        /**
         * Called when the request has finished, whatever its result.
         */
        void onReload();
    }
}
