/*
 * Quota lookup result. totalAmount is an int, so a missing value reads as 0, and goodId stays null
 * when absent.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 额度查询结果：totalAmount 为可用额度，goodId 为可购买的商品（为空时暂无可售商品）。
 */
public class QueryUserAmountInfo implements Serializable {
    private int totalAmount;
    private String goodId;

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getGoodId() {
        return goodId;
    }
}
