/*
 * Pairs the address presenter's requests with the view callbacks that receive results.
 * AddressActivity uses loadAddress with showAddressList and deleteAddress with onAddressDeleted.
 * Every request argument is a String.
 */
package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui2.bean.Address;

/**
 * 管理收货地址
 */
public interface AddressContract {
    interface AddressPresenter<T> extends BaseContract.Presenter<T> {
        void submitAddress(String id, String consigneeName, String consigneeTelephone, String provinceId, String cityId, String areaId, String addressDetail, String postalCode, String createDate, String isDefault, String remarks, String userId);
        void loadAddress(String userId);
        /**
         * AddressActivity passes an address id first and its user id second.
         */
        void deleteAddress(String id, String orderId);
        /**
         * AddressActivity passes the id of the chosen address here.
         */
        void setDefaultAddress(String orderId);
    }

    interface AddressView extends BaseContract.View2 {
        void showAddressList(Address address);
        void onAddressEdited(BaseBean result);
        void onAddressDeleted(BaseBean result);
    }
}
