/*
 * Mutable contact entry built in code through setters. sortLetters is stored separately and not
 * derived from userName, so it must be updated whenever the name changes or grouping and sorting
 * will use the old letters.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 通讯录里的一个联系人；sortLetters 为姓名拼音首字母，用来分组排序。
 */
public class MyContact implements Serializable {
    private String userName;
    private String phone;
    private String sortLetters;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
