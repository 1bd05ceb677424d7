package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui2.bean.BouncedInfo;
import com.jieli.haigou.ui2.bean.FindContract;
import com.jieli.haigou.ui2.bean.OrderDetail;

/**
 * 订单详情
 */
public interface OrderDetailContract {
    interface OrderDetailPresenter<T> extends BaseContract.Presenter<T> {
        void loadOrderDetail(String orderId, String userId);
        void loadContracts(String orderId);
        /**
         * Keyed by a device id rather than by the order.
         */
        void loadBouncedInfo(String deviceId);
        void loadAdRecord(String adId, String userId);
    }

    interface OrderDetailView extends BaseContract.View2 {
        void showBouncedInfo(BaseModel<BouncedInfo> bouncedInfo);
        void showFindContract(FindContract findContract);
        void showOrderDetail(OrderDetail orderDetail);
    }
}
