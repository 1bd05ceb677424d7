/*
 * Countdown listener that binds an OrderActivity to one BaseModel. On onFinish it passes both to
 * access$4300, whereas OrderDetailCallback sends an OrderDetail to access$4200.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.util.Countdown;

final class OrderModelCallback implements Countdown.CountdownListener {
    private final OrderActivity activity;
    private final BaseModel model;

    private OrderModelCallback(OrderActivity activity, BaseModel model) {
        this.activity = activity;
        this.model = model;
    }

    public static Countdown.CountdownListener create(OrderActivity activity, BaseModel model) {
        return new OrderModelCallback(activity, model);
    }

    @Override
    public void onFinish() {
        OrderActivity.access$4300(this.activity, this.model);
    }
}
