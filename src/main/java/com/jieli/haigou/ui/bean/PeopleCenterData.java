/*
 * Read-only personal details: real name, ID card number and phone, each null when absent.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 个人中心接口的数据。
 */
public class PeopleCenterData implements Serializable {
    private String realName;
    private String idCard;
    private String phone;

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhone() {
        return phone;
    }
}
