/*
 * Click listener for an order row's action control: it holds one OrderDetailData and its
 * OrderCenterAdapter, and a click calls onActionClick with that data and the view, unlike the
 * other order-center listeners, which call onViewClick.
 */
package com.jieli.haigou.ui2.adapter;

import android.view.View;

import com.jieli.haigou.ui2.bean.OrderDetailData;

final class OrderCenterActionClickListener implements View.OnClickListener {
    private final OrderCenterAdapter adapter;
    private final OrderDetailData data;

    private OrderCenterActionClickListener(OrderCenterAdapter adapter,
                                           OrderDetailData data) {
        this.adapter = adapter;
        this.data = data;
    }

    public static View.OnClickListener create(OrderCenterAdapter adapter, OrderDetailData data) {
        return new OrderCenterActionClickListener(adapter, data);
    }

    @Override
    public void onClick(View v) {
        adapter.onActionClick(data, v);
    }
}
