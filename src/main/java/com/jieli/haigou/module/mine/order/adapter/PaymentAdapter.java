/*
 * Lists orders as payment rows, each showing its id, formatted amount and modified time, and hands
 * the tapped order to an optional listener. setOrders replaces the adapter's own copy of the list
 * and redraws. Binding and getItemCount both read that copy by position, so they always agree.
 */
package com.jieli.haigou.module.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.network.bean.OrderListBorrowData;
import com.jieli.haigou.util.DateUtils;
import com.jieli.haigou.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付
 */
public class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled only through setOrders; kept apart from the caller's list.
     */
    private List<OrderListBorrowData.DataBean> orders = new ArrayList<>();
    private Context context;
    private PaymentClickListener listener;

    public PaymentAdapter(Context context) {
        this.context = context;
    }

    public void setOrders(List<OrderListBorrowData.DataBean> orders) {
        // A null input leaves the current orders in place, but the list is still redrawn.
        if (orders != null) {
            this.orders.clear();
            this.orders.addAll(orders);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = View.inflate(viewGroup.getContext(), R.layout.item_payment, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Final so the click handler below captures this row's order object rather than a
        // position.
        final OrderListBorrowData.DataBean order = orders.get(i);
        holder.mTextOrderId.setText(order.getId());
        holder.mTextMoney.setText(MoneyUtils.formatMoney(order.getReimAmount()));
        // The modification time goes through Long.valueOf before DateUtils formats it.
        holder.mTextTime.setText(DateUtils.formatDate(Long.valueOf(order.getGmtModify())));
        holder.mLayoutPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so rows bound before setListener still report
                // once a listener is set.
                if (listener != null) {
                    listener.onPaymentSelected(order);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_order_id)
        TextView mTextOrderId;
        @BindView(R.id.text_money)
        TextView mTextMoney;
        @BindView(R.id.text_time)
        TextView mTextTime;
        @BindView(R.id.layout_payment)
        LinearLayout mLayoutPayment;

        public ViewHolder(View v) {
            super(v);
            // Binds the @BindView fields below; the unbinder returned by bind is not kept.
            ButterKnife.bind(this, v);
        }
    }

    public void setListener(PaymentClickListener listener) {
        this.listener = listener;
    }

    public interface PaymentClickListener {
        void onPaymentSelected(OrderListBorrowData.DataBean order);
    }
}
