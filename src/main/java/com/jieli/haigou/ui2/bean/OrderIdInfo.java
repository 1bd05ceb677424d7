/*
 * Carries a single orderId string, read through getOrderId; nothing here assigns it.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 下单结果：新订单的 id。
 */
public class OrderIdInfo implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
