/*
 * Wraps the carrier authorisation page address in one field that has a getter only.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 运营商认证：redirectUrl 为认证网页。
 */
public class YYSData implements Serializable {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
