/*
 * Carries a single int count in the BaseBean response shape.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 未读消息数接口的返回：data 为未读条数。
 */
public class MsgNo extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
