/*
 * Adds a list of GuanJiaListData, held in data, to BaseBean. The list is stored and returned as
 * given, not copied.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.util.List;

public class GuanJiaList extends BaseBean{
    private List<GuanJiaListData> data;

    public List<GuanJiaListData> getData() {
        return data;
    }

    public void setData(List<GuanJiaListData> data) {
        this.data = data;
    }
}
