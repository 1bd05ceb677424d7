/*
 * Serializable holder for a list of MyContact entries. It doesn't extend BaseBean, and its getter
 * returns the stored list itself, which is null until set.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.ui.bean.MyContact;

import java.io.Serializable;
import java.util.List;

public class MyContactBean implements Serializable {
    private List<MyContact> list;

    public List<MyContact> getList() {
        return list;
    }

    public void setList(List<MyContact> list) {
        this.list = list;
    }

}
