/*
 * Wraps a list of XiaoxiData entries in data; the setter keeps the given list reference.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.util.List;

public class Xiaoxi extends BaseBean {

    private List<XiaoxiData> data;

    public List<XiaoxiData> getData() {
        return data;
    }

    public void setData(List<XiaoxiData> data) {
        this.data = data;
    }

}
