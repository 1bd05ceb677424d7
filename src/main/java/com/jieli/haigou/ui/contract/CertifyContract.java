package com.jieli.haigou.ui.contract;

import com.jieli.haigou.ui.bean.JingDong;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.ui2.bean.ThreeElement;

/**
 * 我的认证：各项数据源的认证状态
 */
public interface CertifyContract {
    interface CertifyView {
        void onRenZhengLoaded(RenZheng data);

        void onUserStaticLoaded(UserStatic data);

        /**
         * The authorisation page address of a web data source (JD, central bank, social
         * security, housing fund).
         */
        void onJingDongLoaded(JingDong data);

        void onThreeElementLoaded(ThreeElement threeElement);

        void showFailure(String msg);

        void hideLoading();
    }
}
