/*
 * Declares the order flow's requests and callbacks. They cover confirming and submitting an order,
 * coupon choice, the default bank card, addresses, and user status and identity checks. Counts,
 * totals and prices are all passed as strings. Two submit variants share a long positional
 * parameter list, so argument order matters.
 */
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
    interface OrderPresenter<T> extends BaseContract.Presenter<T> {
        void confirmOrder(String userId, String goodsId, String skuId, String count);
        /**
         * All eleven arguments are strings; count and total carry numeric values in text form.
         */
        void submitOrder(String userId, String addrId, String goodsId, String skuId, String count, String total, String coupon, String payType, String platformFeatureIdentity, String cardName, String cardNo);
        /**
         * Positions one to eight match submitOrder. The ninth is a remark in place of
         * platformFeatureIdentity, and orderId and optionId follow the card fields.
         */
        void submitOrderWithId(String userId, String addressId, String goodsId, String skuId, String count, String price, String couponId, String payType, String remark, String cardName, String cardId, String orderId, String optionId);
        void loadCouponSelection(String userId, String goodsId, String skuId, String count);
        void loadDefaultBankCard(String userId);
        void loadAddresses(String userId);
        /**
         * This and the next two checks each take only the user id.
         */
        void verifyThreeElements(String userId);
        void checkUserStatus(String userId);
        void loadUserStatus(String userId);
    }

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
