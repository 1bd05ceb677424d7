/*
 * Response wrapper for the resale request; the quote itself is in data.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 申请转卖接口的返回。
 */
public class SoldForCash extends BaseBean {
    private SoldForCashData data;

    public SoldForCashData getData() {
        return data;
    }
}
