/*
 * Callbacks for the borrow detail and confirm page: loading state, the bank card list, the submit
 * result, the added borrow order, borrow data and error text.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.network.bean.AddBorrowOrderData;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.network.bean.BorrowData;
import com.jieli.haigou.network.bean.SubmitOrderData;

/**
 * 借款详情、确认借款
 */
public interface BorrowContract {

    interface View {
        void showLoading();

        void hideLoading();

        void onBankCardListLoaded(BankCardListData bankCardListData);

        void onOrderSubmitted(SubmitOrderData submitOrderData);

        void onAddBorrowOrderLoaded(AddBorrowOrderData addBorrowOrderData);

        void onBorrowLoaded(BorrowData borrowData);

        void onError(String errorMessage);
    }
}
