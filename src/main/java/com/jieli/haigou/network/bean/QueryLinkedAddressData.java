package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.util.List;

public class QueryLinkedAddressData extends BaseBean {
    /**
     * The data key holds a list directly, not an object. It is null when absent.
     */
    private List<QueryLinkedAddressBean> data;

    public List<QueryLinkedAddressBean> getData() {
        return data;
    }

    public void setData(List<QueryLinkedAddressBean> data) {
        this.data = data;
    }
}
