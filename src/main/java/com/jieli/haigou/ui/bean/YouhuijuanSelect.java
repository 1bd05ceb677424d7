/*
 * Wraps a list of YouhuijuanData entries in data. The list is stored by reference and is null
 * until setData assigns it.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.util.List;

public class YouhuijuanSelect extends BaseBean {

    private List<YouhuijuanData> data;

    public List<YouhuijuanData> getData() {
        return data;
    }

    public void setData(List<YouhuijuanData> data) {
        this.data = data;
    }

}
