/*
 * Sends address requests through ApiClient and passes each result to one AddressView callback,
 * using the base request with showError and complete as the error and completion handlers. Its
 * only state is the userId kept from the last list query, which setDefaultAddress reuses both for
 * its request and for the list reload it starts.
 */
package com.jieli.haigou.module.mine.address.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.address.contract.AddressContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.Observable;
import rx.functions.Action1;

/**
 * 收货地址的请求；结果只在页面还在时交给页面。
 */
public class AddressPresenter extends BasePresenter<AddressContract.AddressView> {
    private ApiClient apiClient;
    /**
     * 最近一次查询列表用的用户，设为默认成功后用它刷新列表。
     */
    private String userId;

    public AddressPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getAddressList(String userId) {
        // Must run before setDefaultAddress; until then userId is null and is sent as null.
        this.userId = userId;
        request(apiClient.getAddressList(userId), data -> view.onAddressListSuccess(data));
    }

    /**
     * 设为默认地址；成功后重新查询列表，让勾选跟着变。
     */
    public void setDefaultAddress(String addressId) {
        request(apiClient.setDefaultAddress(userId, addressId), data -> {
            view.onSaveSuccess(data);
            getAddressList(userId);
        });
    }

    public void deleteAddress(String addressId, String userId) {
        // Unlike setDefaultAddress, this takes userId as an argument, leaves the stored one
        // unchanged and does not reload the list.
        request(apiClient.deleteAddress(addressId, userId), data -> view.onDeleteSuccess(data));
    }

    /**
     * 省、市、区、街道为 {"名称":"编码"} 形式的文字；addressId 为空时新增，否则修改该地址。
     */
    public void saveAddress(String userId, String province, String city, String county, String town,
                            String addressItem, String nickName, String status, String phone,
                            String postalCode, String remarks, String addressId) {
        request(apiClient.saveAddress(userId, province, city, county, town, addressItem, nickName,
                status, phone, postalCode, remarks, addressId), data -> view.onSaveSuccess(data));
    }

    private <T> void request(Observable<T> call, Action1<T> onResult) {
        request(call, onResult, message -> view.showError(message), () -> view.complete());
    }
}
