/*
 * Response wrapper whose data is a list of QueryLinkedAddressInfo. The getter returns the held
 * list itself, which is null until set.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.QueryLinkedAddressInfo;

import java.util.List;

public class QueryLinkedAddressData extends BaseBean {
    private List<QueryLinkedAddressInfo> data;

    public List<QueryLinkedAddressInfo> getData() {
        return data;
    }

    public void setData(List<QueryLinkedAddressInfo> data) {
        this.data = data;
    }
}
