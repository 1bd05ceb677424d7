package com.jieli.haigou.ui.contract;

import com.jieli.haigou.ui.bean.Zima;
import com.jieli.haigou.ui2.bean.RenZheng;

/**
 * 芝麻信用认证
 */
public interface CreditContract {
    interface CreditView {
        /**
         * The certification switches; they tell whether the credit score step is needed.
         */
        void onRenZhengResult(RenZheng renZheng);

        /**
         * The credit score authorisation page address.
         */
        void onZimaResult(Zima zima);

        void showError(String message);

        /**
         * Called when a request has finished, whatever its result.
         */
        void onReload();
    }
}
