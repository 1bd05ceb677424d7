/*
 * Stores one name and value pair as plain strings with read-only getters.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 一项数据字典：dataName 为名称，dataValue 为取值。
 */
public class DataType implements Serializable {
    private String dataName;
    private String dataValue;

    public String getDataName() {
        return dataName;
    }

    public String getDataValue() {
        return dataValue;
    }
}
