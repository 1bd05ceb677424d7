/*
 * Callbacks for the goods detail page: the detail bean and its HTML description, the spec list,
 * the onWhiteBuyResult result, payment info for an order, the user's status, failure text and a
 * retry signal.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui2.bean.GoodDetailBean;
import com.jieli.haigou.network.bean.SpecListData;
import com.jieli.haigou.network.bean.UserStaticData;
import com.jieli.haigou.network.bean.WhiteBuyGoodsData;

/**
 * 商品详情
 */
public interface GoodsDetailContract {

    interface GoodsView {
        void showLoading();

        void onGoodDetailLoaded(GoodDetailBean model);

        /**
         * 商品详情的 HTML 描述
         */
        void loadDetailHtml(String html);

        void onSpecListLoaded(BaseModel<SpecListData> data);

        void onWhiteBuyResult(WhiteBuyGoodsData data);

        void onPayInfoLoaded(String orderNo, String amount, String money, long mtljfKhId, String couponType, String isMaxDis);

        void onUserStaticLoaded(UserStaticData data);

        void onRequestFailed(String errorMessage);

        void onRetry();
    }
}
