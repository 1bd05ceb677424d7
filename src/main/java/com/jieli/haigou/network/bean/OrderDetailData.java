/*
 * Reply of getOrderDetail, wrapping one OrderDetailBean in data; data is null if the reply lacks
 * it.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 一笔订单的详情（支付后轮询订单状态用）
 */
public class OrderDetailData extends BaseBean {

    private OrderDetailBean data;

    public OrderDetailBean getData() {
        return data;
    }
}
