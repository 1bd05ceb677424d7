/*
 * Holds one chosen address record, set at construction, in a public mutable field.
 */
package com.jieli.haigou.ui2.bean.support;

import com.jieli.haigou.ui.bean.QueryAddressListInfo;

public class AddressSelectEvent {
    public QueryAddressListInfo data;

    public AddressSelectEvent(QueryAddressListInfo data) {
        this.data = data;
    }
}
