/*
 * Holds eight string fields and two int fields, status and look, with plain getters and setters
 * and no logic. The strings read null until set, while the two ints read 0. An absent status or
 * look therefore looks the same as an explicit 0. Values such as gmtCreate and the amount fields
 * are kept as raw text with no parsing.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class BorrowNewData implements Serializable {
    private String borrowingAmount;
    private String passSum;
    private String timeoutSum;
    private String stillAmount;
    private int status;
    /**
     * look is read and written only as a whole int, and nothing here limits it to any range.
     */
    private int look;
    private String gmtCreate;
    /**
     * orderId is an opaque String, and nothing here checks its format or whether it was set.
     */
    private String orderId;
    private String actualAccountAmount;
    private String applyNper;

    public String getBorrowingAmount() {
        return borrowingAmount;
    }

    public void setBorrowingAmount(String borrowingAmount) {
        this.borrowingAmount = borrowingAmount;
    }

    public String getPassSum() {
        return passSum;
    }

    public void setPassSum(String passSum) {
        this.passSum = passSum;
    }

    public String getTimeoutSum() {
        return timeoutSum;
    }

    public void setTimeoutSum(String timeoutSum) {
        this.timeoutSum = timeoutSum;
    }

    public String getStillAmount() {
        return stillAmount;
    }

    public void setStillAmount(String stillAmount) {
        this.stillAmount = stillAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getActualAccountAmount() {
        return actualAccountAmount;
    }

    public void setActualAccountAmount(String actualAccountAmount) {
        this.actualAccountAmount = actualAccountAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getApplyNper() {
        return applyNper;
    }

    public void setApplyNper(String applyNper) {
        this.applyNper = applyNper;
    }
}
