/*
 * Holds two strings, merOrderNo and txnTime, stored exactly as given with no parsing or
 * validation. Both read null until set.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class BankSmsData implements Serializable{
    private String merOrderNo;
    private String txnTime;

    public String getMerOrderNo() {
        return merOrderNo;
    }

    public void setMerOrderNo(String merOrderNo) {
        this.merOrderNo = merOrderNo;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }
}
