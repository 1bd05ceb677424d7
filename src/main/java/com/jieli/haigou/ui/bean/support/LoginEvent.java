package com.jieli.haigou.ui.bean.support;

/**
 * 登录成功
 */

public class LoginEvent {
}
