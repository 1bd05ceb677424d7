/*
 * Four read-only strings, any of which is null when the response omits it.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 一条推送通知：有 url 时打开网页，否则按 skipType 跳转。
 */
public class Notice implements Serializable {
    private String title;
    private String content;
    private String url;
    private String skipType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getSkipType() {
        return skipType;
    }
}
