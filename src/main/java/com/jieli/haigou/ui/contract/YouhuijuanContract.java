/*
 * Coupon screen contract: two presenter requests, and view callbacks for a YouhuiTieData list and
 * for a selection result, with errors reported through showError.
 */
package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.ui.bean.YouhuijuanSelect;

import java.util.List;

/**
 * 优惠券
 */
public interface YouhuijuanContract {
    interface YouhuijuanView {
        void onYouhuiListLoaded(List<YouhuiTieData> couponList);

        void onYouhuijuanSelected(YouhuijuanSelect selected);

        void showError(String msg);

        /**
         * Called when a request has finished, whatever its result.
         */
        void onRequestComplete();
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void loadCoupons(String token, String mobile);

        /**
         * Unlike loadCoupons, this call also takes the user id and an order id.
         */
        void selectCoupon(String userId, String token, String mobile, String orderId);
    }
}
