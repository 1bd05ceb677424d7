/*
 * Holds the switch flag and its message; zhiMa is an int, so an unfilled value reads as 0 and
 * counts as not enabled.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 认证开关：zhiMa 为 1 时芝麻认证开启；msg 为关闭时的提示。
 */
public class RenZhengData implements Serializable {
    private int zhiMa;
    private String msg;

    public int getZhiMa() {
        return zhiMa;
    }

    public String getMsg() {
        return msg;
    }
}
