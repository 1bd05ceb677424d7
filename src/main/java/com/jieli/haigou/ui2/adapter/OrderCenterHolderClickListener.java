/*
 * Click listener that carries an order's data plus the OrderCenterAdapter.ItemViewHolder it was
 * paired with, and a click calls the three-argument onViewClick(data, holder, view). Both are
 * captured when the listener is created, so the callback receives exactly that holder object and
 * that data, whatever the holder shows later.
 */
package com.jieli.haigou.ui2.adapter;

import android.view.View;

import com.jieli.haigou.ui2.bean.OrderDetailData;

final class OrderCenterHolderClickListener implements View.OnClickListener {
    private final OrderCenterAdapter adapter;
    private final OrderDetailData data;
    private final OrderCenterAdapter.ItemViewHolder holder;

    private OrderCenterHolderClickListener(OrderCenterAdapter adapter,
                                       OrderDetailData data,
                                       OrderCenterAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    public static View.OnClickListener create(OrderCenterAdapter adapter, OrderDetailData data,
                                       OrderCenterAdapter.ItemViewHolder holder) {
        return new OrderCenterHolderClickListener(adapter, data, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.onViewClick(data, holder, v);
    }
}
