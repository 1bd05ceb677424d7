/*
 * Keeps a single authInfoUrl string, null until set, and the setter accepts any text without a
 * format check.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class ZimaData implements Serializable {

    private String authInfoUrl;

    public String getAuthInfoUrl() {
        return authInfoUrl;
    }

    public void setAuthInfoUrl(String authInfoUrl) {
        this.authInfoUrl = authInfoUrl;
    }
}
