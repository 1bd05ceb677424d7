/*
 * Serializable holder for one order. Fields are exposed only through getters, and nothing in this
 * class assigns them, so they are always filled from outside. Amounts, countdowns, day counts and
 * dates are kept as text and must be parsed before any arithmetic or comparison. The three codes
 * are plain ints, so a value that was never filled reads as 0.
 */
package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 一个订单。status 为订单状态码（见 model.OrderStatus），delayPayStatus 0 普通、1 延期付款、2 分享；金额为字符串，时间为毫秒时间戳字符串。
 */
public class OrderDetailData implements Serializable {
    private String id;
    /**
     * Because this is an int, a missing status reads as 0 rather than null; compare it against the
     * codes named in the class comment.
     */
    private int status;
    private int reviewStatus;
    /**
     * A missing value reads as 0, which the class comment lists as an ordinary order.
     */
    private int delayPayStatus;
    private String image;
    private String goodsTitle;
    private String goodsSpec;
    /**
     * The amounts from here down to actualAccountAmount are strings that stay null when unfilled;
     * parse them, for example with BigDecimal, before adding or comparing.
     */
    private String borrowingAmount;
    private String actualReimAmount;
    private String preferentialAmount;
    private String delayServiceAmount;
    private String stillAmount;
    private String lateAmount;
    private String actualAccountAmount;
    /** 付款倒计时（秒） */
    private String countDown;
    /** 自动收货倒计时（秒） */
    private String recevCountDown;
    /**
     * leftDays and timeoutDay are also text, so compare them numerically only after parsing, and
     * check for null first.
     */
    private String leftDays;
    private String timeoutDay;
    /**
     * The class comment gives the date fields as millisecond timestamps held as text; convert them
     * with Long.parseLong before building a Date or formatting.
     */
    private String reimDate;
    private String lendingDate;
    private String gmtCreate;
    private String receiveUserName;
    private String receivePhone;
    private String receiveAddress;
    private String resellCompanyName;
    private String cardNumber;
    private String expressName;
    private String expressId;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public int getDelayPayStatus() {
        return delayPayStatus;
    }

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

    public String getActualReimAmount() {
        return actualReimAmount;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public String getDelayServiceAmount() {
        return delayServiceAmount;
    }

    public String getStillAmount() {
        return stillAmount;
    }

    public String getLateAmount() {
        return lateAmount;
    }

    public String getActualAccountAmount() {
        return actualAccountAmount;
    }

    public String getCountDown() {
        return countDown;
    }

    public String getRecevCountDown() {
        return recevCountDown;
    }

    public String getLeftDays() {
        return leftDays;
    }

    public String getTimeoutDay() {
        return timeoutDay;
    }

    public String getReimDate() {
        return reimDate;
    }

    public String getLendingDate() {
        return lendingDate;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getResellCompanyName() {
        return resellCompanyName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressId() {
        return expressId;
    }
}
