/*
 * Wraps one UserStaticData in data, which is left null until setData stores it.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class UserStatic extends BaseBean {

    private UserStaticData data;

    public UserStaticData getData() {
        return data;
    }

    public void setData(UserStaticData data) {
        this.data = data;
    }
}
