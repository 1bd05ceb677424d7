/*
 * Adds a single LianlianData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class Lianlian extends BaseBean {
    private LianlianData data;

    public LianlianData getData() {
        return data;
    }

    public void setData(LianlianData data) {
        this.data = data;
    }
}
