/*
 * Holds one ZimaData in data, which stays null until setData stores it.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 芝麻
 */
public class Zima extends BaseBean {

    private ZimaData data;

    public ZimaData getData() {
        return data;
    }

    public void setData(ZimaData data) {
        this.data = data;
    }

}
