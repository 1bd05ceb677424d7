/*
 * Adds a single ChannelSelectData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class ChannelSelect extends BaseBean{
    private ChannelSelectData data;

    public ChannelSelectData getData() {
        return data;
    }

    public void setData(ChannelSelectData data) {
        this.data = data;
    }
}
