/*
 * Lists borrow orders in a RecyclerView, one row per order, styled by the order's numeric status.
 * setOrders copies the list and redraws. Each bind fills in the id and formatted amount, then a
 * switch on status picks the background drawable, whether the end-time label shows, and which
 * date, creation or reimbursement, goes in the time field. A tap on a row passes that row's order
 * to the registered OnOrderClickListener. The tab type given at construction only changes how
 * status 3 rows are drawn.
 */
package com.jieli.haigou.module.mine.order.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class BorrowOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderListBorrowData.DataBean> orders = new ArrayList<OrderListBorrowData.DataBean>();
    private Context context;
    private OnOrderClickListener listener;
    /**
     * Fixed for the adapter's lifetime and compared only against 0, in the status-3 branch.
     */
    private int tabType;

    public BorrowOrderAdapter(Context context, int tabType) {
        this.context = context;
        this.tabType = tabType;
    }

    /**
     * A null list leaves the current orders in place but still redraws.
     */
    public void setOrders(List<OrderListBorrowData.DataBean> orderList) {
        if (orderList != null) {
            orders.clear();
            orders.addAll(orderList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_borrow_order, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final OrderListBorrowData.DataBean order = orders.get(i);
        holder.mTextOrderId.setText(order.getId());
        holder.mTextBorrowMoney.setText(MoneyUtils.formatMoney(order.getBamount()));
        // Rows are recycled, and statuses 7 and 9 recolour mTextTime. Resetting to the colours
        // captured when the holder was built keeps that colour from carrying over to a row with
        // another status.
        holder.mTextTime.setTextColor(holder.mDefaultTimeColors);
        // Statuses 6, 7 and 9 show the end-time label and the reimbursement date. The other
        // handled statuses hide the label and show the creation date.
        switch (order.getStatus()) {
            case 1:
                holder.mLayoutOrder.setBackgroundResource(R.drawable.icon_order_review_in);
                holder.mTextTimeEnd.setVisibility(View.GONE);
                holder.mTextTime.setText(DateUtils.formatDate(order.getGmtCreate()));
                break;
            case 2:
                holder.mLayoutOrder.setBackgroundResource(R.drawable.icon_order_review_error);
                holder.mTextTimeEnd.setVisibility(View.GONE);
                holder.mTextTime.setText(DateUtils.formatDate(order.getGmtCreate()));
                break;
            case 3:
                // With any other tab type, this case changes nothing on the row.
                if (tabType == 0) {
                    holder.mLayoutOrder.setBackgroundResource(R.drawable.order_list_wait_buy);
                    holder.mTextTimeEnd.setVisibility(View.GONE);
                    holder.mTextTime.setText(DateUtils.formatDate(order.getGmtCreate()));
                }
                break;
            case 6:
                holder.mLayoutOrder.setBackgroundResource(R.drawable.icon_order_return_on);
                holder.mTextTimeEnd.setVisibility(View.VISIBLE);
                holder.mTextTime.setText(DateUtils.formatDate(order.getReimDate()));
                break;
            case 7:
            // Statuses 7 and 9 share this branch, which also sets mTextTime to the bg_color
            // resource colour.
            case 9:
                holder.mLayoutOrder.setBackgroundResource(R.drawable.icon_order_return_out);
                holder.mTextTimeEnd.setVisibility(View.VISIBLE);
                holder.mTextTime.setTextColor(context.getResources().getColor(R.color.bg_color));
                holder.mTextTime.setText(DateUtils.formatDate(order.getReimDate()));

                break;
            case 8:
                holder.mLayoutOrder.setBackgroundResource(R.drawable.icon_order_return_ok);
                holder.mTextTimeEnd.setVisibility(View.GONE);
                holder.mTextTime.setText(DateUtils.formatDate(order.getGmtCreate()));
                break;
            case 10:
                holder.mLayoutOrder.setBackgroundResource(R.drawable.order_list_wait_borrow);
                holder.mTextTimeEnd.setVisibility(View.GONE);
                holder.mTextTime.setText(DateUtils.formatDate(order.getGmtCreate()));
                break;
            // Any other status gets only the id, the amount and the default time colour from this
            // bind.
            default:
                break;
        }

        // The listener field is read at click time, so a listener registered after binding still
        // receives clicks.
        holder.mLayoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOrderClick(order);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * 订单点击监听器
     */
    public interface OnOrderClickListener {
        void onOrderClick(OrderListBorrowData.DataBean order);
    }

    public void setOnOrderClickListener(OnOrderClickListener l) {
        this.listener = l;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_order_id)
        TextView mTextOrderId;
        @BindView(R.id.text_borrow_money)
        TextView mTextBorrowMoney;
        @BindView(R.id.text_time)
        TextView mTextTime;
        @BindView(R.id.layout_order)
        LinearLayout mLayoutOrder;
        @BindView(R.id.text_time_end)
        TextView mTextTimeEnd;
        /**
         * Captured once, right after binding and before any bind changes the colour, so it holds
         * the layout's original text colours.
         */
        ColorStateList mDefaultTimeColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mDefaultTimeColors = mTextTime.getTextColors();
        }
    }
}
