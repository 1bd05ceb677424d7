/*
 * Wraps one UserStaticBean as the data payload on top of whatever BaseBean carries; data stays
 * null until set.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class UserStaticData extends BaseBean {

    private UserStaticBean data;

    public UserStaticBean getData() {
        return data;
    }

    public void setData(UserStaticBean data) {
        this.data = data;
    }
}
