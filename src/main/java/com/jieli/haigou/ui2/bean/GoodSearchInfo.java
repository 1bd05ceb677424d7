/*
 * Holds one listed product as five string fields. Each field has a getter and a setter, so a
 * bean-style parser can fill it and a caller can change it.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 搜索 / 分类列表里的一个商品（分类列表由 fastjson 解析，所以带 setter）。
 */
public class GoodSearchInfo implements Serializable {
    private String id;
    private String goodsTitle;
    private String subTitle;
    private String imgUrl;
    /**
     * A string, not a number, so format or parse it before use; an unset price is null.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
