package com.jieli.haigou.view.address.widget;

import com.jieli.haigou.ui.bean.QueryLinkedAddressInfo;

/**
 * 地址选择完成的回调
 */
public interface AddressPickerListener {
    /**
     * 选完省、市、区（县）和街道后调用；该区县没有街道时 town 为 null。
     */
    void onAddressPicked(QueryLinkedAddressInfo province, QueryLinkedAddressInfo city,
                         QueryLinkedAddressInfo county, QueryLinkedAddressInfo town);
}
