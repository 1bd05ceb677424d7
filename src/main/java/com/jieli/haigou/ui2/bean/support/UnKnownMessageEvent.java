/*
 * Event object with one public, mutable count field, set by its constructor.
 */
package com.jieli.haigou.ui2.bean.support;

/**
 * 有未读客服消息时发出，count 为未读条数。
 */
public class UnKnownMessageEvent {
    public int count;

    public UnKnownMessageEvent(int count) {
        this.count = count;
    }
}
