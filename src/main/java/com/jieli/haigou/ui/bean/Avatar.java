/*
 * Adds a single AvatarData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class Avatar extends BaseBean {
    private AvatarData data;

    public AvatarData getData() {
        return data;
    }

    public void setData(AvatarData data) {
        this.data = data;
    }
}
