/*
 * Holds the order confirmation fields with getters and setters for each. Amounts and freight are
 * doubles, while delayServiceAmount and applyNper are strings.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 确认订单的信息。金额为数字；isAreaRestrict 表示收货地区受限。
 */
public class Order2Data implements Serializable {
    private String goodsTitle;
    private String goodsSpec;
    private String image;
    /**
     * A double, so totals built from these amounts can show binary rounding error.
     */
    private double borrowingAmount;
    private double actualReimAmount;
    /**
     * A string, unlike the other amounts, so parse it before any arithmetic.
     */
    private String delayServiceAmount;
    private double freight;
    /** 付款期限（天） */
    private String applyNper;
    /**
     * Defaults to false when absent.
     */
    private boolean isAreaRestrict;

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getBorrowingAmount() {
        return borrowingAmount;
    }

    public void setBorrowingAmount(double borrowingAmount) {
        this.borrowingAmount = borrowingAmount;
    }

    public double getActualReimAmount() {
        return actualReimAmount;
    }

    public void setActualReimAmount(double actualReimAmount) {
        this.actualReimAmount = actualReimAmount;
    }

    public String getDelayServiceAmount() {
        return delayServiceAmount;
    }

    public void setDelayServiceAmount(String delayServiceAmount) {
        this.delayServiceAmount = delayServiceAmount;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getApplyNper() {
        return applyNper;
    }

    public void setApplyNper(String applyNper) {
        this.applyNper = applyNper;
    }

    /**
     * With the getter named isIsAreaRestrict and setter setIsAreaRestrict, bean-style parsers see
     * the property isAreaRestrict, which matches the field. A getter named isAreaRestrict would
     * expose the property as areaRestrict instead.
     */
    public boolean isIsAreaRestrict() {
        return isAreaRestrict;
    }

    public void setIsAreaRestrict(boolean isAreaRestrict) {
        this.isAreaRestrict = isAreaRestrict;
    }
}
