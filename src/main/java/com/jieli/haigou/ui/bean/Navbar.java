/*
 * Adds a single NavbarData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class Navbar extends BaseBean {
    private NavbarData data;

    public NavbarData getData() {
        return data;
    }

    public void setData(NavbarData data) {
        this.data = data;
    }
}
