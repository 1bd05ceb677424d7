/*
 * Callbacks through which MainPresenter returns the main frame's data: popup ad, user status,
 * popup discounts, one pay data type and update info, along with errors.
 */
package com.jieli.haigou.module.home.contract;

import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui2.bean.BouncedInfo;
import com.jieli.haigou.network.bean.UserStaticData;
import com.jieli.haigou.ui.bean.Updata;
import com.jieli.haigou.ui2.bean.DataType;
import com.jieli.haigou.ui2.bean.FindDiscountInfo;

import java.util.List;

/**
 * 首页框架：弹框广告、优惠券弹框、用户认证状态、支付数据类型与版本更新
 */
public interface MainContract {

    interface MainView {
        void onBouncedInfoLoaded(BaseModel<BouncedInfo> bouncedInfo);

        void onUserStaticLoaded(UserStaticData userStaticData);

        void onDiscountLoaded(BaseModel<List<FindDiscountInfo>> discountData);

        /**
         * Receives only the first DataType of the server's list; MainPresenter skips this call
         * when the list is null or empty.
         */
        void onDataTypeLoaded(DataType data);

        void onUpdateLoaded(Updata updataData);

        void showError(String msg);

        void showLoading();

        void hideLoading();
    }
}
