/*
 * Single read-only field with the web address to open; it is null when the response omits it.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 第三方授权页面：redirectUrl 为要打开的网页。
 */
public class JingDongData implements Serializable {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
