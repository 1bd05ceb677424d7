/*
 * Declares the payment screen's view callbacks for order detail data, the bank card list,
 * LianlianPay data, user status and receipt confirmation. The presenter interface declares nothing
 * beyond BaseContract.Presenter.
 */
package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui.bean.LianlianPay;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui2.bean.OrderDetailData;

/**
 * 支付
 */
public interface PaymentContract {
    interface PaymentPresenter<T> extends BaseContract.Presenter<T> {
    }

    interface PaymentView extends BaseContract.View2 {
        void showOrderDetailData(BaseModel<OrderDetailData> orderDetailData);
        void showBankCardList(BankCardList bankCardList);
        void showLianlianPay(LianlianPay lianlianPay);
        void showUserStatic(UserStatic userStatic);
        /**
         * The confirm-receipt result arrives as a BaseModel carrying a String payload.
         */
        void onReceiptConfirmed(BaseModel<String> result);
    }
}
