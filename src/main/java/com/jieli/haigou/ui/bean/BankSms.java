/*
 * Adds a single BankSmsData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class BankSms extends BaseBean{
    private BankSmsData data;

    public BankSmsData getData() {
        return data;
    }

    public void setData(BankSmsData data) {
        this.data = data;
    }
}
