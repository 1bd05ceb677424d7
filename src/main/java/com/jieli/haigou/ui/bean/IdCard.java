/*
 * Adds a single IdCardData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class IdCard extends BaseBean {
    private IdCardData data;

    public IdCardData getData() {
        return data;
    }

    public void setData(IdCardData data) {
        this.data = data;
    }
}
