/*
 * Adds a list of GProvinceData, held in data, to BaseBean; the list reads null until set.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.util.List;

public class GProvince extends BaseBean{
    private List<GProvinceData> data;

    public List<GProvinceData> getData() {
        return data;
    }

    public void setData(List<GProvinceData> data) {
        this.data = data;
    }
}
