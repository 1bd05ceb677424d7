package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.ui.bean.Updata;

/**
 * 版本更新
 */
public interface UpdateContract {
    interface AboutView {
        /**
         * manual is true when the user asked for the check on the about page.
         */
        void showUpdata(Updata updata, boolean manual);

        void showError(String msg);

        void hideLoading();

        void onEmptyData();
    }

    interface UpdatePresenterContract<T> extends BaseContract.Presenter<T> {
        void checkUpdate(boolean manual);
    }
}
