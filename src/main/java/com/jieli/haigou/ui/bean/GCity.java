/*
 * One city entry with a display name and a code, both read-only; GProvinceData groups these in its
 * list.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 社保 / 公积金可查询的城市。
 */
public class GCity implements Serializable {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
