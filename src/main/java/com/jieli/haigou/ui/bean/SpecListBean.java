/*
 * Holds one sellable spec of a product: identifiers, spec text, price and three state values. Each
 * field has a setter so a parser can fill it, and hasGood is read through an accessor with no get
 * or is prefix.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 商品的一个规格。saleState 为 0 时不可售；hasGood 表示有现货；is7ToReturn 表示支持七天无理由退货。
 * 规格列表由 fastjson 解析，所以带 setter。
 */
public class SpecListBean implements Serializable {
    private String id;
    private String skuId;
    private String spec;
    /**
     * Price is text, so nothing here rounds it and callers must parse it before any arithmetic.
     */
    private String price;
    /**
     * Only 0 has a stated meaning (not for sale), and an int field is already 0 until something
     * sets it.
     */
    private int saleState;
    private boolean hasGood;
    private boolean is7ToReturn;

    public boolean hasGood() {
        return hasGood;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSaleState() {
        return saleState;
    }

    public void setSaleState(int saleState) {
        this.saleState = saleState;
    }

    public void setHasGood(boolean hasGood) {
        this.hasGood = hasGood;
    }

    /**
     * Under JavaBeans naming, this boolean getter maps to a property named is7ToReturn, which
     * matches the field and setIs7ToReturn.
     */
    public boolean isIs7ToReturn() {
        return is7ToReturn;
    }

    public void setIs7ToReturn(boolean is7ToReturn) {
        this.is7ToReturn = is7ToReturn;
    }
}
