/*
 * One touch listener instance with no state, served by getInstance. The boolean from
 * SellToMoneyActivity.access$3300 is returned unchanged, so that method controls whether the event
 * is consumed.
 */
package com.jieli.haigou.ui2.activity;

import android.view.MotionEvent;
import android.view.View;

final class SellToMoneyTouchListener implements View.OnTouchListener {
    private static final SellToMoneyTouchListener instance = new SellToMoneyTouchListener();

    private SellToMoneyTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return SellToMoneyActivity.access$3300(view, event);
    }
}
