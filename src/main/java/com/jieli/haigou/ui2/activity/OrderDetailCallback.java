/*
 * Countdown listener for OrderActivity that keeps one OrderDetail. When the countdown's onFinish
 * fires, that detail and the activity go to access$4200, so each countdown stays bound to the
 * order it was created with.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.util.Countdown;

final class OrderDetailCallback implements Countdown.CountdownListener {
    private final OrderActivity activity;
    private final OrderDetail detail;

    private OrderDetailCallback(OrderActivity activity, OrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    public static Countdown.CountdownListener create(OrderActivity activity, OrderDetail detail) {
        return new OrderDetailCallback(activity, detail);
    }

    @Override
    public void onFinish() {
        OrderActivity.access$4200(this.activity, this.detail);
    }
}
