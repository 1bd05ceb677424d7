/*
 * Adds a single JingDongData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class JingDong extends BaseBean {
    private JingDongData data;

    public JingDongData getData() {
        return data;
    }

    public void setData(JingDongData data) {
        this.data = data;
    }
}
