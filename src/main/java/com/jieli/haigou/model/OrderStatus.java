/*
 * Maps integer order-status codes to display text, with a lookup that scans every constant and
 * falls back to UNKNOWN.
 */
package com.jieli.haigou.model;

/**
 * 订单状态码和它在列表、详情页上显示的文字。
 * 0-8 为普通 / 延期付款订单，13-17 为直接购买，20-30 为先享后付（分享）订单，26-29 为售后。
 */
public enum OrderStatus {
    CANCELED(-1, "已取消"),
    UNPAID(0, "待付款"),
    RESELLING(1, "转卖撮合中"),
    RESOLD(6, "转卖成功"),
    OVERDUE(7, "已违约"),
    PAID(8, "成功支付"),
    /**
     * Several codes share one text, e.g. 7, 9 and 25, so a text cannot be turned back into a
     * single code.
     */
    SHARE_OVERDUE(9, "已违约"),
    CLOSED(11, "已关闭"),
    PAY_SUCCESS(13, "成功支付"),
    TO_RECEIVE(14, "待收货"),
    RECEIVED(15, "已收货"),
    FINISHED(16, "已完成"),
    REFUNDED(17, "已退款"),
    DELAY_UNPAID(18, "待付款"),
    REVIEWING(20, "审核中"),
    SHARE_TO_RECEIVE(21, "待收货"),
    SHARE_UNPAID(22, "待付款"),
    SHARE_PAID_TO_RECEIVE(23, "待收货"),
    SHARE_OVERDUE_TO_RECEIVE(25, "已违约"),
    AFTER_SALE(26, "售后处理中"),
    AFTER_SALE_FAILED(27, "售后失败"),
    RETURNED(28, "已退货"),
    RETURN_REFUNDED(29, "已退款"),
    SHARE_FINISHED(30, "已完成"),
    /** 不认识的状态码，不显示文字 */
    UNKNOWN(Integer.MIN_VALUE, "");

    private final int code;
    private final String description;

    OrderStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 按状态码查找；没有对应的状态时返回 UNKNOWN。
     */
    public static OrderStatus fromCode(int code) {
        // Every code is distinct, so the first match is the only one; e.g. 14 gives TO_RECEIVE
        // while 2, an unused code, gives UNKNOWN. values() returns a new array on each call.
        for (OrderStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNKNOWN;
    }

    public String getDescription() {
        return description;
    }
}
