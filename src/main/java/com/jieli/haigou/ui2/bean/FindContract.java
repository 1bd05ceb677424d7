/*
 * Holds a count and two page addresses for an order, exposed through getters with no setters.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 订单的合同：contractSum 为合同份数，两个地址为购买协议和转卖协议的保全页面。
 */
public class FindContract implements Serializable {
    /**
     * A primitive int, so it reads as 0 when the value was never set, not null.
     */
    private int contractSum;
    private String preservationUrl;
    private String sellPreservationUrl;

    public int getContractSum() {
        return contractSum;
    }

    public String getPreservationUrl() {
        return preservationUrl;
    }

    public String getSellPreservationUrl() {
        return sellPreservationUrl;
    }
}
