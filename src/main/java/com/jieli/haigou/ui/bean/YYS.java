/*
 * Keeps a single YYSData in data, which is null until set.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 运营商
 */
public class YYS extends BaseBean {

    private YYSData data;

    public YYSData getData() {
        return data;
    }

    public void setData(YYSData data) {
        this.data = data;
    }

}
