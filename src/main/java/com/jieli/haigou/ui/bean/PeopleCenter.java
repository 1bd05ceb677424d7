/*
 * Adds a single PeopleCenterData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class PeopleCenter extends BaseBean{
    private PeopleCenterData data;

    public PeopleCenterData getData() {
        return data;
    }

    public void setData(PeopleCenterData data) {
        this.data = data;
    }
}
