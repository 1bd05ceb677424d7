/*
 * Holds one in-app message: id, title, text, time zone, push type, link, creation time and read
 * status. Most fields have both a getter and a setter, but pushUrl and gmtCreate have setters and
 * no getters here.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 一条站内消息；status 为 2 时已读。gmtCreate 为毫秒时间戳，pushUrl 为消息链接。
 */
public class XiaoxiData implements Serializable {
    private String id;
    private String name;
    private String content;
    private String timeZone;
    private String pushType;
    private String pushUrl;
    /**
     * Milliseconds are kept as text; Long.parseLong turns them into a long for a Date and throws
     * on non-numeric input.
     */
    private String gmtCreate;
    /**
     * Defaults to 0 until set. The class note gives 2 the meaning "read", and no other value has a
     * meaning here.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
