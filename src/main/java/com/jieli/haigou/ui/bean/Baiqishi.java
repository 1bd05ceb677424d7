/*
 * Response bean adding one read-only resultCode string, separate from BaseBean's own code.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 白骑士设备指纹接口的返回；resultCode 为 "BQS000" 时表示成功。
 */
public class Baiqishi extends BaseBean {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
