/*
 * Describes one coupon from the list request: amount, type, scope, remarks, validity dates, status
 * and several display texts, all kept as strings. Five fields have setters, so a screen can adjust
 * the amount, scope, remarks and dates; the rest can only be read here.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 一张优惠券。日期为毫秒时间戳字符串；applyType "0" 为转卖券；status "1" 为已使用。
 */
public class YouhuiTieData implements Serializable {
    private String id;
    /**
     * The amount stays text, so nothing here rounds it; parse it before adding or comparing.
     */
    private String discountAmount;
    private String discountType;
    private String applyType;
    private String remarks;
    /**
     * A millisecond timestamp as text, and periodValidity uses the same form. Long.parseLong turns
     * it into a number before formatting and throws on empty or non-numeric text.
     */
    private String startDate;
    private String periodValidity;
    /**
     * Compared as text, so "1".equals(status) is the test for a used coupon, and it also handles
     * null.
     */
    private String status;
    private String delayPayStatus;
    private String delayPayString;
    private String classifyString;
    private String gmtModify;

    public String getId() {
        return id;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getPeriodValidity() {
        return periodValidity;
    }

    public void setPeriodValidity(String periodValidity) {
        this.periodValidity = periodValidity;
    }

    public String getStatus() {
        return status;
    }

    public String getDelayPayStatus() {
        return delayPayStatus;
    }

    public String getDelayPayString() {
        return delayPayString;
    }

    public String getClassifyString() {
        return classifyString;
    }

    public String getGmtModify() {
        return gmtModify;
    }
}
