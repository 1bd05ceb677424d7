/*
 * Turns each RxJava emission into a call on GoodsDetailActivity.access$3900. The value is cast to
 * Void, so only null gets through; any non-null value throws ClassCastException.
 */
package com.jieli.haigou.ui2.activity;

import rx.functions.Action1;

final class GoodsDetailVoidAction implements Action1 {
    private final GoodsDetailActivity activity;

    private GoodsDetailVoidAction(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(GoodsDetailActivity activity) {
        return new GoodsDetailVoidAction(activity);
    }

    @Override
    public void call(Object value) {
        GoodsDetailActivity.access$3900(this.activity, (Void) value);
    }
}
