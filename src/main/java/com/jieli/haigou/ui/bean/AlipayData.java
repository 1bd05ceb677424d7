/*
 * Carries two values: an aliPay string and an AlipyBank object in bank. Each is null until its
 * setter runs, and serializing this object also serializes bank.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class AlipayData implements Serializable{
    private String aliPay;
    private AlipyBank bank;

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public AlipyBank getBank() {
        return bank;
    }

    public void setBank(AlipyBank bank) {
        this.bank = bank;
    }
}
