/*
 * Adds a single AuthenInfoData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class AuthenInfo extends BaseBean {
    private AuthenInfoData data;

    public AuthenInfoData getData() {
        return data;
    }

    public void setData(AuthenInfoData data) {
        this.data = data;
    }
}
