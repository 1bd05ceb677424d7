/*
 * Profile of the signed-in user with id, phone account, display name, avatar address and password.
 * Only the avatar address and the password have setters, so the other fields can only be read
 * here.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 登录用户，保存在 AppPrefs 中。account 为手机号。
 */
public class UserData implements Serializable {
    private String id;
    private String account;
    private String userName;
    private String headUrl;
    private String pwd;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
