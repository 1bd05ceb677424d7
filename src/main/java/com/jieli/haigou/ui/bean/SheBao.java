/*
 * Carries a single SheBaoData object in data, which stays null until setData assigns it.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 社保
 */
public class SheBao extends BaseBean {

    private SheBaoData data;

    public SheBaoData getData() {
        return data;
    }

    public void setData(SheBaoData data) {
        this.data = data;
    }


}
