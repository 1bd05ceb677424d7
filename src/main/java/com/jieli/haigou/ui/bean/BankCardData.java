/*
 * Read-only bank card record. It has getters but no setters or constructor, so its values can only
 * arrive from outside normal calls, such as by parsing or Java serialization. weidaiStatus is an
 * int, so an absent value reads as 0.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 一张银行卡。cardType 为 "DC"（储蓄卡）或 "CC"（信用卡）。
 */
public class BankCardData implements Serializable {
    private String id;
    private String bankName;
    private String cardNumber;
    private String cardType;
    private String logoUrl;
    private String bgUrl;
    /** 为 1 时该卡已签约微贷，不能解绑 */
    private int weidaiStatus;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public int getWeidaiStatus() {
        return weidaiStatus;
    }
}
