/*
 * Response wrapper for calls that return a single order; the order itself is in data and is read
 * through getData.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 单个订单接口（下单、订单信息、最近订单）的返回。
 */
public class OrderDetail extends BaseBean {
    private OrderDetailData data;

    public OrderDetailData getData() {
        return data;
    }
}
