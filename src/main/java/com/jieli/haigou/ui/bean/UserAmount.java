/*
 * Wraps a single UserAmountData in data; getData returns null until setData has been called.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 用户可使用的额度
 */
public class UserAmount extends BaseBean {

    private UserAmountData data;

    public UserAmountData getData() {
        return data;
    }

    public void setData(UserAmountData data) {
        this.data = data;
    }
}
