/*
 * Holds nineteen fields, seventeen strings plus two int codes, status and appShowStatus, all with
 * plain getters and setters and no logic. Every string is stored exactly as given, so any
 * arithmetic, date comparison or formatting happens in callers. Unset strings read null and unset
 * ints read 0.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class OrderData implements Serializable {
    private String orderId;
    private String actualAccountAmount;
    private String actualReimAmount;
    private String repaymentDay;
    private String reimDate;
    /**
     * overdueDay is text, not a number, so callers must parse it before comparing or adding.
     */
    private String overdueDay;
    private String poundageAmount;
    private String borrowingAmount;
    private String applyNper;
    private String stillAmount;
    /**
     * successInfo and defeatedInfo are independent strings. Both may be set at once, since nothing
     * here clears one when the other is set.
     */
    private String successInfo;
    private String defeatedInfo;
    /**
     * status and appShowStatus are separate codes with separate setters, and nothing here keeps
     * them consistent with each other.
     */
    private int status;
    private int appShowStatus;
    private String lateAmount;
    private String preferentialAmount;
    /**
     * currTime and unlockTime are plain strings, so comparing them needs parsing by the caller;
     * nothing here checks their format.
     */
    private String currTime;
    private String unlockTime;
    /**
     * wait7Status is a String, unlike the two int status fields, so it reads null when unset
     * instead of 0.
     */
    private String wait7Status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getActualReimAmount() {
        return actualReimAmount;
    }

    public void setActualReimAmount(String actualReimAmount) {
        this.actualReimAmount = actualReimAmount;
    }

    public String getRepaymentDay() {
        return repaymentDay;
    }

    public void setRepaymentDay(String repaymentDay) {
        this.repaymentDay = repaymentDay;
    }

    public String getReimDate() {
        return reimDate;
    }

    public void setReimDate(String reimDate) {
        this.reimDate = reimDate;
    }

    public String getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(String overdueDay) {
        this.overdueDay = overdueDay;
    }

    public String getApplyNper() {
        return applyNper;
    }

    public void setApplyNper(String applyNper) {
        this.applyNper = applyNper;
    }

    public String getBorrowingAmount() {
        return borrowingAmount;
    }

    public void setBorrowingAmount(String borrowingAmount) {
        this.borrowingAmount = borrowingAmount;
    }

    public String getPoundageAmount() {
        return poundageAmount;
    }

    public void setPoundageAmount(String poundageAmount) {
        this.poundageAmount = poundageAmount;
    }

    public String getStillAmount() {
        return stillAmount;
    }

    public void setStillAmount(String stillAmount) {
        this.stillAmount = stillAmount;
    }

    public String getSuccessInfo() {
        return successInfo;
    }

    public void setSuccessInfo(String successInfo) {
        this.successInfo = successInfo;
    }

    public String getDefeatedInfo() {
        return defeatedInfo;
    }

    public void setDefeatedInfo(String defeatedInfo) {
        this.defeatedInfo = defeatedInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getActualAccountAmount() {
        return actualAccountAmount;
    }

    public void setActualAccountAmount(String actualAccountAmount) {
        this.actualAccountAmount = actualAccountAmount;
    }

    public int getAppShowStatus() {
        return appShowStatus;
    }

    public void setAppShowStatus(int appShowStatus) {
        this.appShowStatus = appShowStatus;
    }

    public String getLateAmount() {
        return lateAmount;
    }

    public void setLateAmount(String lateAmount) {
        this.lateAmount = lateAmount;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getCurrTime() {
        return currTime;
    }

    public void setCurrTime(String currTime) {
        this.currTime = currTime;
    }

    public String getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    /**
     * Returns the raw text, so a caller testing it against a value should compare with equals and
     * allow for null.
     */
    public String getWait7Status() {
        return wait7Status;
    }

    public void setWait7Status(String wait7Status) {
        this.wait7Status = wait7Status;
    }
}
