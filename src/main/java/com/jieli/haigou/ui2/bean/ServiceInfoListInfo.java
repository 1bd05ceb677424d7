/*
 * Plain bean for one service entry with a getter and a setter per field, so a bean-style parser
 * can fill it.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 商品的一项服务说明；id 为 "2" 表示不支持（由 fastjson 解析，所以带 setter）。
 */
public class ServiceInfoListInfo implements Serializable {
    /**
     * id is text, so test it with "2".equals(id), which stays correct when id is null, rather than
     * parsing it as a number.
     */
    private String id;
    private String title;
    private String explanation;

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

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
