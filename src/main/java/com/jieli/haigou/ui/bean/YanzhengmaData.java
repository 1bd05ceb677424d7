/*
 * Holds the verification code returned by an SMS request, exposed through one getter.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 短信验证码接口的数据：verifCode 为下发的验证码。
 */
public class YanzhengmaData implements Serializable {
    private String verifCode;

    public String getVerifCode() {
        return verifCode;
    }
}
