package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.GProvinceData;
import com.jieli.haigou.ui.bean.SheBao;
import com.jieli.haigou.ui.bean.YanzhengBitmap;

import java.util.List;

/**
 * 社保、公积金认证
 */
public interface SocialSecurityContract {
    interface ProvinceView {
        void setProvinces(List<GProvinceData> list);

        /**
         * The fields the chosen city's login page asks for.
         */
        void onSheBaoLoaded(SheBao sheBao);

        void onCaptchaLoaded(YanzhengBitmap bitmap);

        void onAuthResult(BaseBean result);

        void showError(String msg);

        void hideLoading();
    }

    interface SocialSecurityPresenterContract<T> extends BaseContract.Presenter<T> {
        /**
         * Loads the province list (the name is the one the screens call).
         */
        void showProgress(String userId);

        void loadSocialInfo(String userId, String type);

        void loadVerifyImage(String userId, String city, String type);

        void verifyAndFetchData(String userId, String city, String code, String verCode, String type, String userString);
    }
}
