/*
 * Reply of getOrders; data reuses OrderDetailBean, the same element type that OrderDetailData
 * wraps.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.util.List;

/**
 * 商城订单列表
 */
public class OrderListData extends BaseBean {

    private List<OrderDetailBean> data;

    public List<OrderDetailBean> getData() {
        return data;
    }
}
