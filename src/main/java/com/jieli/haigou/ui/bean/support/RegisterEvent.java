/*
 * Holds a phone string and a psd string, both stored exactly as passed.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 注册
 */

public class RegisterEvent {

    public String phone;
    public String psd;

    public RegisterEvent(String phone, String psd) {
        this.phone = phone;
        this.psd = psd;
    }
}
