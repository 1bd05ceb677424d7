/*
 * Holds one record as a flat set of string properties, each read and written only through its own
 * getter and setter, with no checks or conversion. Every field, amounts, days and flags included,
 * is a String. A value therefore stays null until its setter runs, and any arithmetic or
 * comparison has to parse it first. Because all fields are strings, an instance can go through
 * Java serialization as a whole.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class ReimRecords implements Serializable {

    private String id;
    private String userId;
    private String companyId;
    private String orderId;
    /**
     * reimAmount, actualReimAmount, remainingAmount and lateAmount are separate strings, and the
     * class keeps no relation between them. Setting one leaves the others unchanged, so a caller
     * that changes one amount must update the rest itself.
     */
    private String reimAmount;
    private String actualReimAmount;
    private String remainingAmount;
    private String lateAmount;
    /**
     * timeoutDay is a String rather than an int, so a day count comes back in exactly the text
     * form the setter was given.
     */
    private String timeoutDay;
    /**
     * cardNumber and bank are plain strings, and their setters apply no format or length check.
     */
    private String cardNumber;
    private String bank;
    private String status;
    private String gmtCreate;
    /**
     * isSelf, isOut and isReco are flags stored as strings. Nothing here limits them to two
     * values, so callers must compare against the exact text they expect.
     */
    private String isSelf;
    private String gmtModify;
    private String isOut;
    /**
     * reimType, reimType1, reimType12 and reimType3 are four independent fields. None is derived
     * from another, and their suffixes follow no numeric sequence.
     */
    private String reimType;
    private String reimType1;
    private String reimType12;
    private String reimType3;
    private String reimChannel;
    private String remark;
    /**
     * recoAmount and isReco are stored independently, so setting isReco neither clears nor fills
     * recoAmount.
     */
    private String recoAmount;
    private String isReco;
    /**
     * lianlianOrder is stored apart from orderId, and neither setter touches the other.
     */
    private String lianlianOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The isOut accessors sit right after userId's, not in field order.
     */
    public String getIsOut() {
        return isOut;
    }

    public void setIsOut(String isOut) {
        this.isOut = isOut;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReimAmount() {
        return reimAmount;
    }

    public void setReimAmount(String reimAmount) {
        this.reimAmount = reimAmount;
    }

    public String getActualReimAmount() {
        return actualReimAmount;
    }

    public void setActualReimAmount(String actualReimAmount) {
        this.actualReimAmount = actualReimAmount;
    }

    public String getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(String remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public String getLateAmount() {
        return lateAmount;
    }

    public void setLateAmount(String lateAmount) {
        this.lateAmount = lateAmount;
    }

    public String getTimeoutDay() {
        return timeoutDay;
    }

    public void setTimeoutDay(String timeoutDay) {
        this.timeoutDay = timeoutDay;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public String getReimType() {
        return reimType;
    }

    public void setReimType(String reimType) {
        this.reimType = reimType;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public String getReimType1() {
        return reimType1;
    }

    public void setReimType1(String reimType1) {
        this.reimType1 = reimType1;
    }

    public String getReimType12() {
        return reimType12;
    }

    public void setReimType12(String reimType12) {
        this.reimType12 = reimType12;
    }

    public String getReimType3() {
        return reimType3;
    }

    public void setReimType3(String reimType3) {
        this.reimType3 = reimType3;
    }

    public String getReimChannel() {
        return reimChannel;
    }

    public void setReimChannel(String reimChannel) {
        this.reimChannel = reimChannel;
    }

    public String getRecoAmount() {
        return recoAmount;
    }

    public void setRecoAmount(String recoAmount) {
        this.recoAmount = recoAmount;
    }

    public String getIsReco() {
        return isReco;
    }

    public void setIsReco(String isReco) {
        this.isReco = isReco;
    }

    public String getLianlianOrder() {
        return lianlianOrder;
    }

    public void setLianlianOrder(String lianlianOrder) {
        this.lianlianOrder = lianlianOrder;
    }
}
