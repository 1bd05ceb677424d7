package com.jieli.haigou.ui2.bean;

/**
 * 消息已读后发出，刷新未读数。
 */
public class MsgReadEvent {
}
