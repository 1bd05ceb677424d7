/*
 * Holds an id, an amount, a type code and a validity value for one coupon, each exposed through a
 * getter.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 首页弹出的一张优惠券。discountType 1 优惠券、2 临时提额券、3 永久提额券；periodValidity 为毫秒时间戳。
 */
public class FindDiscountInfo implements Serializable {
    private String id;
    /**
     * A double, so sums of amounts can pick up binary rounding error.
     */
    private double discountAmount;
    private int discountType;
    /**
     * A long, so an unset value reads as 0.
     */
    private long periodValidity;

    public String getId() {
        return id;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getDiscountType() {
        return discountType;
    }

    public long getPeriodValidity() {
        return periodValidity;
    }
}
