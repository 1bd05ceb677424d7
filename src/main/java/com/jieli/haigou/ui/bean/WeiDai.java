/*
 * Holds one WeiDaiData object in data, which is null until setData runs.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class WeiDai extends BaseBean {

    private WeiDaiData data;

    public WeiDaiData getData() {
        return data;
    }

    public void setData(WeiDaiData data) {
        this.data = data;
    }


}
