/*
 * Wraps a list of MyContact in list and implements Serializable directly instead of extending
 * BaseBean.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;
import java.util.List;

public class MyContactBean implements Serializable{
    private List<MyContact> list;

    public List<MyContact> getList() {
        return list;
    }

    public void setList(List<MyContact> list) {
        this.list = list;
    }
}
