/*
 * Adds a single BorrowData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class BorrowDetail extends BaseBean {
    private BorrowData data;

    public BorrowData getData() {
        return data;
    }

    public void setData(BorrowData data) {
        this.data = data;
    }
}
