/*
 * Adds a single BorrowNewData payload, held in data, on top of what BaseBean provides.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class BorrowNew extends BaseBean{
    private BorrowNewData data;

    public BorrowNewData getData() {
        return data;
    }

    public void setData(BorrowNewData data) {
        this.data = data;
    }
}
