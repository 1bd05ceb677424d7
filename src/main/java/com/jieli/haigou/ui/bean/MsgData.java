/*
 * Read-only activity message with display fields (title, time text, image, label, status) plus the
 * page to open.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 一条活动消息。needLogin 为 1 时需要登录后打开 httpUrl。
 */
public class MsgData implements Serializable {
    private String id;
    private String title;
    private String timeZone;
    private String imgUrl;
    private String httpUrl;
    /**
     * An int, so an absent value reads as 0, meaning no login is required.
     */
    private int needLogin;
    private String specialLabel;
    /**
     * Kept as a String, so any status value is returned unchanged.
     */
    private String activityStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public String getSpecialLabel() {
        return specialLabel;
    }

    public String getActivityStatus() {
        return activityStatus;
    }
}
