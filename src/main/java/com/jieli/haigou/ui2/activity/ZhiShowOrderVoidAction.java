/*
 * Action1 that casts each emitted value to Void and calls ZhiShowOrderActivity.access$3600 with
 * it; ZhiShowOrderVoidAction2 finishes the activity directly instead.
 */
package com.jieli.haigou.ui2.activity;

import rx.functions.Action1;

final class ZhiShowOrderVoidAction implements Action1 {
    private final ZhiShowOrderActivity activity;

    private ZhiShowOrderVoidAction(ZhiShowOrderActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ZhiShowOrderActivity activity) {
        return new ZhiShowOrderVoidAction(activity);
    }

    @Override
    public void call(Object value) {
        ZhiShowOrderActivity.access$3600(this.activity, (Void) value);
    }
}
