/*
 * Event object with one public, mutable title field, set by its constructor.
 */
package com.jieli.haigou.ui2.bean.support;

/**
 * 广告网页关闭时发出，title 为该网页的标题。
 */
public class CloseAdPopupEvent {
    public String title;

    public CloseAdPopupEvent(String title) {
        this.title = title;
    }
}
