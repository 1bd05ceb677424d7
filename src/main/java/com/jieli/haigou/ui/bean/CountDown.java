/*
 * Adds a single CountDownData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class CountDown extends BaseBean {
    private CountDownData data;

    public CountDownData getData() {
        return data;
    }

    public void setData(CountDownData data) {
        this.data = data;
    }
}
