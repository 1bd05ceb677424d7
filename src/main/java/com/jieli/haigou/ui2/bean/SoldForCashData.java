/*
 * Read-only holder for one resale quote: the goods shown to the user and three amounts, all kept
 * as strings.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 转卖信息：商品、售价和到账金额、手续费。
 */
public class SoldForCashData implements Serializable {
    private String image;
    private String goodsTitle;
    private String goodsSpec;
    /**
     * borrowingAmount, actualAccountAmount and poundageAmount are text and stay null when
     * unfilled, so parse them before any arithmetic.
     */
    private String borrowingAmount;
    private String actualAccountAmount;
    private String poundageAmount;

    public String getImage() {
        return image;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getBorrowingAmount() {
        return borrowingAmount;
    }

    public String getActualAccountAmount() {
        return actualAccountAmount;
    }

    public String getPoundageAmount() {
        return poundageAmount;
    }
}
