/*
 * Callbacks for my-bill data: loading, the bill result, completion and error text.
 */
package com.jieli.haigou.module.mine.order.contract;

import com.jieli.haigou.network.bean.MyBillData;

/**
 * 我的账单
 */
public interface MyBillContract {

    interface MyBillView {
        void showLoading();

        void showBillData(MyBillData myBillData);

        void complete();

        void showError(String message);
    }
}
