package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 注册
 */
public class Register extends BaseBean {
}
