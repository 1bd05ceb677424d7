/*
 * Shared touch listener with no fields, whose onTouch result comes straight from
 * PayNowActivity.access$5000, so that method decides whether the touch is consumed.
 */
package com.jieli.haigou.ui2.activity;

import android.view.MotionEvent;
import android.view.View;

final class PayNowTouchListener implements View.OnTouchListener {
    private static final PayNowTouchListener instance = new PayNowTouchListener();

    private PayNowTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return PayNowActivity.access$5000(view, event);
    }
}
