/*
 * Describes one input of a login method by name, label and input type; SheBaoItem holds a list of
 * these, read through getters only.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 社保 / 公积金登录方式里的一个输入项；type 为 "password" 时按密码输入。
 */
public class SheBaoFields implements Serializable {
    private String name;
    private String label;
    private String type;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }
}
