/*
 * One coupon offered at checkout: id, amount, scope, remarks and validity dates, read through
 * getters, plus a selection flag for the list.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 下单时可选的一张优惠券；checked 为列表里的选中标记。
 */
public class YouhuijuanData implements Serializable {
    private String id;
    private String discountAmount;
    private String applyType;
    private String remarks;
    private String startDate;
    private String periodValidity;
    /**
     * Starts false. setChecked is its only accessor in this class, so the flag can be set here but
     * not read back.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getPeriodValidity() {
        return periodValidity;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
