package com.jieli.haigou.network.bean;

import java.io.Serializable;

/**
 * 推送通知的内容（通知栏点开后以 JSON 交给首页）：有 url 打开网页，否则按 skipType 跳转
 */
public class Notice implements Serializable {

    private String url;
    private String title;
    private String skipType;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSkipType() {
        return skipType;
    }
}
