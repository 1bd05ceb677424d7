package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 启动广告：图片 imgUrl，点击打开 httpUrl。
 */
public class GuidanceData implements Serializable {
    private String id;
    private String title;
    private String imgUrl;
    private String httpUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHttpUrl() {
        return httpUrl;
    }
}
