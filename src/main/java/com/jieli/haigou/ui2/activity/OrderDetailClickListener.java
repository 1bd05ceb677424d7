/*
 * Click listener with no state, shared as a single instance through getInstance; every click
 * simply passes the view to the static access$3400 on OrderDetailActivity$3.
 */
package com.jieli.haigou.ui2.activity;

import android.view.View;

final class OrderDetailClickListener implements View.OnClickListener {
    private static final OrderDetailClickListener instance = new OrderDetailClickListener();

    private OrderDetailClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        OrderDetailActivity$3.access$3400(view);
    }
}
