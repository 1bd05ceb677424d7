/*
 * Wraps one Order2Data in the BaseBean response shape, with a setter so a parser can assign it.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 确认订单接口的返回（由 fastjson 解析，所以带 setter）。
 */
public class Order2 extends BaseBean {
    private Order2Data data;

    public Order2Data getData() {
        return data;
    }

    public void setData(Order2Data data) {
        this.data = data;
    }
}
