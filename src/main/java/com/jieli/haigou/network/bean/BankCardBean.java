package com.jieli.haigou.network.bean;

import java.io.Serializable;

/**
 * 一张银行卡；isDefault 为 1 是默认卡
 */
public class BankCardBean implements Serializable {

    private String id;
    private String bankName;
    private String cardNumber;
    private String cardType;
    private String logoUrl;
    private String bgUrl;
    private int isDefault;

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

    public int getIsDefault() {
        return isDefault;
    }
}
