/*
 * Holds one category as a code string and a display name, both read-only.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 一个商品分类：编号和名称。
 */
public class GoodsTypeInfo implements Serializable {
    private String classifyNo;
    private String classifyName;

    public String getClassifyNo() {
        return classifyNo;
    }

    public String getClassifyName() {
        return classifyName;
    }
}
