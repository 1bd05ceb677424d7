/*
 * Event object holding the type string given at construction in a public field.
 */
package com.jieli.haigou.components.event;

/**
 * 登录成功；type 为打开登录（注册）页时的跳转类型，"2" 表示登录后去借款页。
 */
public class LoginEvent {
    public String type;

    public LoginEvent(String type) {
        this.type = type;
    }
}
