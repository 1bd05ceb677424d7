/*
 * Recognition result for one ID card. YiTuShenfenzhengActivity saves it through AppPrefs, sends
 * its idCard to the bind check and passes it to the result page. It is Serializable so the whole
 * object can be stored or handed on. The two image fields can make an instance large.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 身份证识别结果。sex 为 "0" 女、"1" 男、"2" 未知，纠错后为文字；cardTypeFront / cardTypeBack 为正反面图片（Base64）。
 */
public class IdCardData implements Serializable {
    /**
     * name and realName are separate fields; only name has a setter.
     */
    private String name;
    private String realName;
    private String sex;
    private String dateBirth;
    private String address;
    /**
     * This value is sent to checkIdCardBound to see whether the card is bound to another account.
     */
    private String idCard;
    private String agency;
    private String nation;
    private String validDateBegin;
    private String validDateEnd;
    private String cardTypeFront;
    private String cardTypeBack;

    public String getName() {
        return name;
    }

    /**
     * Only name, sex, dateBirth, address and idCard have setters; the other fields change only
     * when the object is deserialized.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    /**
     * sex is a String, so a corrected text value can replace the numeric code in place.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDateBirth() {
        return dateBirth;
    }

    public void setDateBirth(String dateBirth) {
        this.dateBirth = dateBirth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAgency() {
        return agency;
    }

    public String getNation() {
        return nation;
    }

    public String getValidDateBegin() {
        return validDateBegin;
    }

    public String getValidDateEnd() {
        return validDateEnd;
    }

    public String getCardTypeFront() {
        return cardTypeFront;
    }

    public String getCardTypeBack() {
        return cardTypeBack;
    }
}
