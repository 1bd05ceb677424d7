/*
 * Wraps a list of QueryAddressListInfo entries in the shared BaseBean response shape, with a
 * getter and setter so a parser can fill the list.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import java.util.List;

/**
 * 收货地址列表接口的返回。
 */
public class Address extends BaseBean {
    /**
     * Java leaves this null until set, so callers of getData must cope with a null list as well as
     * an empty one.
     */
    private List<QueryAddressListInfo> data;

    public List<QueryAddressListInfo> getData() {
        return data;
    }

    public void setData(List<QueryAddressListInfo> data) {
        this.data = data;
    }
}
