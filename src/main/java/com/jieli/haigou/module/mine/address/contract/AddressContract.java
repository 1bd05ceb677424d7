/*
 * Callbacks AddressPresenter uses for address results. The list arrives through
 * onAddressListSuccess, both save and set-default results through onSaveSuccess, deletes through
 * onDeleteSuccess, and errors through showError.
 */
package com.jieli.haigou.module.mine.address.contract;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui2.bean.Address;

/**
 * 收货地址：列表、设为默认、删除、新增或修改（AddressActivity、AddressAddActivity 共用）。
 */
public interface AddressContract {

    /**
     * 结果按原样交给页面，由页面检查 code。
     */
    interface AddressView {
        void onAddressListSuccess(Address data);

        void onSaveSuccess(BaseBean data);

        void onDeleteSuccess(BaseBean data);

        void showError(String msg);

        /**
         * 请求结束（成功时），关闭加载框。
         */
        void complete();

        void showLoading();
    }
}
