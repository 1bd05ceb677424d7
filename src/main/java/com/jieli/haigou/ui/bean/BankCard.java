/*
 * Adds a single BankCardData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class BankCard extends BaseBean{
    private BankCardData data;

    public BankCardData getData() {
        return data;
    }

    public void setData(BankCardData data) {
        this.data = data;
    }
}
