package com.jieli.haigou.components.event;

/**
 * 关闭收到它的页面。
 */
public class CloseActivityEvent {
}
