/*
 * Holds fifteen string fields, an int status, a nested BankCardData in bankCard and a list of
 * ReimRecords, with plain getters and setters and no logic. Every string is kept exactly as given,
 * with no parsing, so callers convert values before any arithmetic or comparison. Serializing an
 * instance also serializes bankCard and the list with its elements.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;
import java.util.List;

public class BorrowData implements Serializable {
    private String id;
    private String borrowingAmount;

    private String lateAmount;
    private String applyNper;
    private String reimDate;
    private String actualReimAmount;
    private String actualAccountAmount;
    /**
     * status is the only primitive field, so an unset value reads as 0 while every other field
     * reads null.
     */
    private int status;
    private String lendingDate;
    private String type;
    /**
     * typeColor is stored as text with no format check, so whatever string arrives is passed on
     * unchanged.
     */
    private String typeColor;
    private String poundageAmount;
    private String preferentialAmount;
    private String hasAlsoAmount;
    private String stillAmount;
    /**
     * bankCard and reimRecords start null and nothing here creates them, so callers must check
     * them before use.
     */
    private BankCardData bankCard;
    private List<ReimRecords> reimRecords;
    /**
     * oldOrNew is free text, so any test on it is a string comparison done by the caller.
     */
    private String oldOrNew;

    public String getReimDate() {
        return reimDate;
    }

    public void setReimDate(String reimDate) {
        this.reimDate = reimDate;
    }

    public String getActualReimAmount() {
        return actualReimAmount;
    }

    public void setActualReimAmount(String actualReimAmount) {
        this.actualReimAmount = actualReimAmount;
    }

    public String getActualAccountAmount() {
        return actualAccountAmount;
    }

    public void setActualAccountAmount(String actualAccountAmount) {
        this.actualAccountAmount = actualAccountAmount;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getLateAmount() {
        return lateAmount;
    }

    public void setLateAmount(String lateAmount) {
        this.lateAmount = lateAmount;
    }

    public String getHasAlsoAmount() {
        return hasAlsoAmount;
    }

    public void setHasAlsoAmount(String hasAlsoAmount) {
        this.hasAlsoAmount = hasAlsoAmount;
    }

    public String getStillAmount() {
        return stillAmount;
    }

    public void setStillAmount(String stillAmount) {
        this.stillAmount = stillAmount;
    }

    public String getApplyNper() {
        return applyNper;
    }

    public void setApplyNper(String applyNper) {
        this.applyNper = applyNper;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public List<ReimRecords> getReimRecords() {
        return reimRecords;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here; null is
     * accepted.
     */
    public void setReimRecords(List<ReimRecords> reimRecords) {
        this.reimRecords = reimRecords;
    }

    public String getPoundageAmount() {
        return poundageAmount;
    }

    public void setPoundageAmount(String poundageAmount) {
        this.poundageAmount = poundageAmount;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public void setTypeColor(String typeColor) {
        this.typeColor = typeColor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLendingDate() {
        return lendingDate;
    }

    public void setLendingDate(String lendingDate) {
        this.lendingDate = lendingDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBorrowingAmount() {
        return borrowingAmount;
    }

    public void setBorrowingAmount(String borrowingAmount) {
        this.borrowingAmount = borrowingAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BankCardData getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankCardData bankCard) {
        this.bankCard = bankCard;
    }

    public String getOldOrNew() {
        return oldOrNew;
    }

    public void setOldOrNew(String oldOrNew) {
        this.oldOrNew = oldOrNew;
    }
}
