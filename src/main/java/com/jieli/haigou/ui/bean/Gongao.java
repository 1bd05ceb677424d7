/*
 * Adds a single GongaoData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class Gongao extends BaseBean {
    private GongaoData data;

    public GongaoData getData() {
        return data;
    }

    public void setData(GongaoData data) {
        this.data = data;
    }
}
