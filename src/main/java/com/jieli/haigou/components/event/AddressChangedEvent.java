/*
 * Event object carrying one address in a public field that the constructor sets and any holder may
 * reassign.
 */
package com.jieli.haigou.components.event;

import com.jieli.haigou.ui.bean.QueryAddressListInfo;

/**
 * 在地址列表中选中了收货地址；address 为 null 表示选中的地址已不存在。
 */
public class AddressChangedEvent {
    public QueryAddressListInfo address;

    public AddressChangedEvent(QueryAddressListInfo address) {
        this.address = address;
    }
}
