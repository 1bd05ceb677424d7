/*
 * Holds three strings, borrowingAmountSum, passSum and discountSum, kept as raw text with no
 * parsing. Each reads null until set, so callers must handle null before formatting.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class NavbarData implements Serializable {
    private String borrowingAmountSum;
    private String passSum;
    private String discountSum;

    public String getBorrowingAmountSum() {
        return borrowingAmountSum;
    }

    public void setBorrowingAmountSum(String borrowingAmountSum) {
        this.borrowingAmountSum = borrowingAmountSum;
    }

    public String getPassSum() {
        return passSum;
    }

    public void setPassSum(String passSum) {
        this.passSum = passSum;
    }

    public String getDiscountSum() {
        return discountSum;
    }

    public void setDiscountSum(String discountSum) {
        this.discountSum = discountSum;
    }
}
