/*
 * Carries one option of a linked province, city and district lookup as a display name plus its
 * code, read through getters only.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 省市区联动查询的一项：名称和编码。
 */
public class QueryLinkedAddressInfo implements Serializable {
    private String addressName;
    private String code;

    public String getAddressName() {
        return addressName;
    }

    public String getCode() {
        return code;
    }
}
