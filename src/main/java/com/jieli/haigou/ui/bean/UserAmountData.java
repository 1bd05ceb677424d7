/*
 * Holds five string fields for total, fixed and temporary amounts, a validity period and a default
 * fixed amount, each with a plain getter and setter. No field is derived from another. totalAmount
 * is not computed from fixedAmount and tempAmount here, so a caller that changes one must set the
 * others itself. Because the amounts are strings, they must be parsed before any arithmetic.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class UserAmountData implements Serializable {

    private String totalAmount;
    private String fixedAmount;
    private String tempAmount;
    private String periodValidity;
    private String defaultFixedAmount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public String getTempAmount() {
        return tempAmount;
    }

    public void setTempAmount(String tempAmount) {
        this.tempAmount = tempAmount;
    }

    public String getPeriodValidity() {
        return periodValidity;
    }

    public void setPeriodValidity(String periodValidity) {
        this.periodValidity = periodValidity;
    }

    public String getDefaultFixedAmount() {
        return defaultFixedAmount;
    }

    public void setDefaultFixedAmount(String defaultFixedAmount) {
        this.defaultFixedAmount = defaultFixedAmount;
    }
}
