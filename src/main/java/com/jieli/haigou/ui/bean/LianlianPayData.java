/*
 * Read-only payment result. no_order keeps its snake_case name, so its getter is getNo_order.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 连连支付下单结果：no_order 为支付单号，payChannel 为支付渠道，reimId 为还款记录 id。
 */
public class LianlianPayData implements Serializable {
    private String no_order;
    private String payChannel;
    /**
     * Kept as a String id and only returned as-is.
     */
    private String reimId;

    public String getNo_order() {
        return no_order;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getReimId() {
        return reimId;
    }
}
