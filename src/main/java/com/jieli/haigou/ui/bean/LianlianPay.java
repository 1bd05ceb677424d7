/*
 * Adds a single LianlianPayData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class LianlianPay extends BaseBean{
    private LianlianPayData data;

    public LianlianPayData getData() {
        return data;
    }

    public void setData(LianlianPayData data) {
        this.data = data;
    }
}
