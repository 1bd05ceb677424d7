/*
 * Bundles amount, discountType and deadline as three strings, stored exactly as the constructor
 * receives them, without parsing or checks.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 借条
 */

public class TieEvent {

    public String amount;
    public String discountType;
    public String deadline;

    public TieEvent(String amount, String discountType, String deadline) {
        this.amount = amount;
        this.discountType = discountType;
        this.deadline = deadline;
    }
}
