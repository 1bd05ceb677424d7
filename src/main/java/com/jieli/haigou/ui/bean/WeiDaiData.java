/*
 * Wraps the single redirect address from a signing request in one field that has a getter only.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 微贷签约结果：redirectUrl 为签约网页。
 */
public class WeiDaiData implements Serializable {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
