/*
 * Response wrapper whose data is a list of orders; getData returns null if data was never filled.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.util.List;

/**
 * 订单列表接口的返回。
 */
public class OrderList extends BaseBean {
    private List<OrderDetailData> data;

    public List<OrderDetailData> getData() {
        return data;
    }
}
