package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.YouhuijuanSelect;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui2.bean.Order2;
import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.ui2.bean.OrderIdInfo;
import com.jieli.haigou.ui2.bean.ThreeElement;

/**
 * 订单
 */
public interface OrderContract {
    interface OrderPresenter extends BaseContract.Presenter {
    }

    /**
     * Order screen view. It is fed the order id, authentication, bank card, user state, coupon
     * choice, address, order, detail and ThreeElement result.
     */
    interface OrderView extends BaseContract.View2 {
        void showOrderId(BaseModel<OrderIdInfo> orderId);
        void showAuthenInfo(AuthenInfo result);
        void showBankCard(BankCard bankCard);
        void showUserStatic(UserStatic userStatic);
        void showCouponSelect(YouhuijuanSelect couponSelect);
        void showAddress(Address address);
        void showOrder(Order2 order);
        void showOrderDetail(OrderDetail orderDetail);
        void showThreeElement(ThreeElement result);
    }
}
