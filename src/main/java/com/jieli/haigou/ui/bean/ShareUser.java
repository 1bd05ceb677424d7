/*
 * Wraps a list of ShareUserData entries in data. The list is null until setData runs, and the
 * setter stores it as given.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.util.List;

/**
 * 推荐人
 */
public class ShareUser extends BaseBean {

    private List<ShareUserData> data;

    public List<ShareUserData> getData() {
        return data;
    }

    public void setData(List<ShareUserData> data) {
        this.data = data;
    }
}
