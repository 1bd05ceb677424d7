/*
 * Adds a single PrePayData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class PrePay extends BaseBean{
    private PrePayData data;

    public PrePayData getData() {
        return data;
    }

    public void setData(PrePayData data) {
        this.data = data;
    }
}
