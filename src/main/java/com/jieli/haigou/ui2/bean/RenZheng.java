/*
 * Response wrapper for the verification switch; the switch values sit in data.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 认证开关接口的返回。
 */
public class RenZheng extends BaseBean {
    private RenZhengData data;

    public RenZhengData getData() {
        return data;
    }
}
