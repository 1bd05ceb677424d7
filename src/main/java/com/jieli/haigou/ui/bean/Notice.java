package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 一条推送通知。
 */
public class Notice implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
