/*
 * Describes one login method with a label, a type value, a captcha flag and the list of
 * SheBaoFields inputs its form needs.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 社保 / 公积金的一种登录方式：value 为登录类型，fields 为要填的输入项，captcha 表示是否需要图片验证码。
 */
public class SheBaoItem implements Serializable {
    private String label;
    private String value;
    private boolean captcha;
    /**
     * Has no initializer or setter here, so it stays null unless filled from outside; check it
     * before iterating.
     */
    private List<SheBaoFields> fields;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isCaptcha() {
        return captcha;
    }

    public List<SheBaoFields> getFields() {
        return fields;
    }
}
