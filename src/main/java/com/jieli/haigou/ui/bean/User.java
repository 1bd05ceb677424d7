/*
 * Extends BaseBean with a data field that carries the signed-in UserData.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 登录 / 注册接口的返回，data 为登录用户。
 */
public class User extends BaseBean {
    private UserData data;

    public UserData getData() {
        return data;
    }
}
