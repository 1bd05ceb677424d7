package com.jieli.haigou.ui.bean.support;

/**
 * 退出登录
 */

public class LoginOutEvent {
}
