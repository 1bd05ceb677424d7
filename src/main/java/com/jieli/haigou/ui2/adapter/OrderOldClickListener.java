/*
 * Opens the screen for a tapped old order: with a delay-pay status of 1 it starts
 * OrderDetailActivity, otherwise ZhiShowOrderActivity, both given the adapter's context, the order
 * id and the value 2. The adapter is used only for its context.
 */
package com.jieli.haigou.ui2.adapter;

import android.view.View;

import com.jieli.haigou.ui2.activity.OrderDetailActivity;
import com.jieli.haigou.ui2.activity.ZhiShowOrderActivity;
import com.jieli.haigou.ui2.bean.OrderDetailData;

final class OrderOldClickListener implements View.OnClickListener {
    private final OrderOldAdapter adapter;
    private final OrderDetailData data;

    private OrderOldClickListener(OrderOldAdapter adapter,
                                         OrderDetailData data) {
        this.adapter = adapter;
        this.data = data;
    }

    public static View.OnClickListener create(OrderOldAdapter adapter, OrderDetailData data) {
        return new OrderOldClickListener(adapter, data);
    }

    @Override
    public void onClick(View v) {
        // This is the same test that shows ivYan in OrderOldAdapter, so rows that show that marker
        // open OrderDetailActivity.
        if (data.getDelayPayStatus() == 1) {
            OrderDetailActivity.start(adapter.context, data.getId(), 2, false);
        } else {
            ZhiShowOrderActivity.startActivity(adapter.context, data.getId(), 2);
        }
    }
}
