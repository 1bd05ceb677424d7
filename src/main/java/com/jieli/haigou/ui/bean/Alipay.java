/*
 * Adds a single AlipayData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class Alipay extends BaseBean {
    private AlipayData data;

    public AlipayData getData() {
        return data;
    }

    public void setData(AlipayData data) {
        this.data = data;
    }
}
