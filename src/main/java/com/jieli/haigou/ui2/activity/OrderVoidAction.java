/*
 * RxJava action that forwards each emission to OrderActivity.access$4100 after a cast to Void, so
 * a non-null value throws ClassCastException.
 */
package com.jieli.haigou.ui2.activity;

import rx.functions.Action1;

final class OrderVoidAction implements Action1 {
    private final OrderActivity activity;

    private OrderVoidAction(OrderActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderActivity activity) {
        return new OrderVoidAction(activity);
    }

    @Override
    public void call(Object value) {
        OrderActivity.access$4100(this.activity, (Void) value);
    }
}
