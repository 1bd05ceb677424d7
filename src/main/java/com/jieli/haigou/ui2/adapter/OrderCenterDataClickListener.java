/*
 * Holds an OrderDetailData and its OrderCenterAdapter so a click on a bound view calls
 * OrderCenterAdapter.onViewClick(data, view); this is the two-argument form, without the row's
 * view holder.
 */
package com.jieli.haigou.ui2.adapter;

import android.view.View;

import com.jieli.haigou.ui2.bean.OrderDetailData;

final class OrderCenterDataClickListener implements View.OnClickListener {
    private final OrderCenterAdapter adapter;
    private final OrderDetailData data;

    private OrderCenterDataClickListener(OrderCenterAdapter adapter,
                                         OrderDetailData data) {
        this.adapter = adapter;
        this.data = data;
    }

    public static View.OnClickListener create(OrderCenterAdapter adapter, OrderDetailData data) {
        return new OrderCenterDataClickListener(adapter, data);
    }

    @Override
    public void onClick(View v) {
        adapter.onViewClick(data, v);
    }
}
