/*
 * Mutable bean for one banner or activity entry. GuidanceData extends it without adding fields, so
 * the launch ad WelcomeActivity saves reads its id, imgUrl, httpUrl and title from here. Setters
 * allow building or adjusting entries in code.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 轮播图 / 活动入口。jumpType 0 打开 httpUrl 网页，否则按 jumpPage（和 parameter）跳 App 内页面；needLogin 为 1 时需要登录。
 */
public class BannerData implements Serializable {
    private String id;
    private String title;
    private String imgUrl;
    private String httpUrl;
    /**
     * jumpType and needLogin are ints, so an absent value reads as 0. That selects the web-page
     * route and no login requirement.
     */
    private int jumpType;
    private String jumpPage;
    private String parameter;
    private int needLogin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }
}
