/*
 * Carries one UpdataData object in data, which is null until setData assigns it.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 版本更新
 */
public class Updata extends BaseBean {

    private UpdataData data;

    public UpdataData getData() {
        return data;
    }

    public void setData(UpdataData data) {
        this.data = data;
    }

}
