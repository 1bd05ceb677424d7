/*
 * Declares the presenter requests and view callbacks for the discount screen. They cover the
 * update check, device registration and event reporting, popup (bounced) info, adverts, user and
 * real-name status, coupons and the payment switch. Several requests are keyed by a wdid string.
 * Paging values are passed as strings, not numbers.
 */
package com.jieli.haigou.ui2.contract;

import android.content.Context;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.bean.Updata;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui2.bean.BouncedInfo;
import com.jieli.haigou.ui2.bean.DataType;
import com.jieli.haigou.ui2.bean.FindDiscountInfo;
import com.jieli.haigou.ui2.bean.RenZheng;

import java.util.List;

public interface DiscountContract {
    interface DiscountPresenter<T> extends BaseContract.Presenter<T> {
        void loadUpdate();
        void registerDevice(String jpushId);
        void reportEvent(String wdid, String jpushKeyId);
        void loadBouncedInfo(String wdid);
        void loadAdvert(String pageId, String wdid);
        void loadUserStatic(String wdid);
        void loadRealNameStatus(String userId);
        /**
         * page and size are passed as strings, like the coupon type.
         */
        void loadCoupons(String wdid, String page, String size, String type);
        void loadPaymentSwitch();
        /**
         * The only request here that needs a Context; it also takes the mobile and token as
         * strings.
         */
        void cancelOrder(Context context, String mobile, String uotoken);
    }

    interface DiscountView extends BaseContract.View2 {
        void showBounced(BaseModel<BouncedInfo> bounced);
        void showUpdate(Updata updata);
        void showUserStatic(UserStatic userStatic);
        void showDataType(DataType dataType);
        void showRenZheng(RenZheng renZheng);
        /**
         * 显示优惠信息
         */
        void showDiscounts(BaseModel<List<FindDiscountInfo>> result);
    }
}
