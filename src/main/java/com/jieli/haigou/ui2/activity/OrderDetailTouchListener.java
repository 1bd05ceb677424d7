/*
 * A single shared touch listener with no fields. onTouch returns whatever
 * OrderDetailActivity.access$4700 returns for the view and event, so that method decides whether
 * the touch is consumed.
 */
package com.jieli.haigou.ui2.activity;

import android.view.MotionEvent;
import android.view.View;

final class OrderDetailTouchListener implements View.OnTouchListener {
    private static final OrderDetailTouchListener instance = new OrderDetailTouchListener();

    private OrderDetailTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return OrderDetailActivity.access$4700(view, event);
    }
}
