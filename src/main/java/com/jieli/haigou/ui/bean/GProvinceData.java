/*
 * Groups GCity entries under a province name. Unlike GCity it has setters, so the list can be
 * built or replaced in code.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 社保 / 公积金省份（简称）及其城市列表。
 */
public class GProvinceData implements Serializable {
    private String province;
    /**
     * Can be null when absent, so callers should check it before iterating.
     */
    private List<GCity> list;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<GCity> getList() {
        return list;
    }

    public void setList(List<GCity> list) {
        this.list = list;
    }
}
