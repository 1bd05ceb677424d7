package com.jieli.haigou.ui2.activity;

import rx.functions.Action1;

/**
 * Finishes the one activity captured on each emitted value, as its back arrow's click does.
 */
final class ZhiShowOrderVoidAction2 implements Action1 {
    private final ZhiShowOrderActivity activity;

    private ZhiShowOrderVoidAction2(ZhiShowOrderActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ZhiShowOrderActivity activity) {
        return new ZhiShowOrderVoidAction2(activity);
    }

    @Override
    public void call(Object value) {
        // Void has only null, so any other emitted value throws ClassCastException.
        Void unused = (Void) value;
        this.activity.finish();
    }
}
