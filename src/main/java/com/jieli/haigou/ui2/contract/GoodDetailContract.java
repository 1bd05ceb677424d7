/*
 * Declares the goods detail screen's requests and view callbacks. They cover the goods detail, its
 * spec list and SKU state, the user's authentication and status, and the address options. Results
 * arrive as typed beans, several of them wrapped in BaseModel.
 */
package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.CheckSkuStateInfo;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.SpecListInfo;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui2.bean.GoodDetailBean;
import com.jieli.haigou.ui2.bean.ServiceInfoListInfo;

import java.util.List;

public interface GoodDetailContract {
    interface GoodDetailPresenter<T> extends BaseContract.Presenter<T> {
        void loadAuthenInfo(String userId);
        void loadUserStatic(String userId);
        void loadGoodsDetail(String goodsDetailId, String skuCode);
        /**
         * specId is the only int among these request parameters; every other id is a String.
         */
        void loadSpecList(String goodsDetailId, String skuCode, int specId, String spec);
        /**
         * isRebuy is the only boolean here; size travels as a String.
         */
        void checkSkuState(String mainsku, String minsku, String couponId, String tangbaoCheck, String size, boolean isRebuy);
        /**
         * Takes the whole UserData object, unlike the other loads, which take an id string.
         */
        void loadAddressList(UserData userData);
    }

    interface GoodDetailView extends BaseContract.View2 {
        void showSpecList(BaseModel<SpecListInfo> specList);
        void showAuthenInfo(AuthenInfo result);
        void showUserStatic(UserStatic userStatic);
        void showGoodDetail(GoodDetailBean goodDetail);
        void showSkuState(BaseModel<CheckSkuStateInfo> result);
        void showAddressOptions(BaseModel<List<QueryAddressListInfo>> addressList);
        void showServiceList(BaseModel<List<ServiceInfoListInfo>> serviceList);
        /**
         * The goods' HTML description, for the detail web view.
         */
        void showGoodsDescription(String html);
    }
}
