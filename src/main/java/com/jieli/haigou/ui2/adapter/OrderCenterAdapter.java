/*
 * Lists orders in a RecyclerView, one item_order_center row per OrderDetailData. setItems replaces
 * the adapter's own list and redraws. onBindViewHolder fills the row's texts and image, shows the
 * delay icon, picks which action buttons appear from status and delayPayStatus, and sets tap
 * listeners. Button taps call back into the hosting OrderCenterActivity, so the context given to
 * the constructor must be that activity.
 */
package com.jieli.haigou.ui2.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.model.OrderStatus;
import com.jieli.haigou.ui2.activity.OrderCenterActivity;
import com.jieli.haigou.ui2.activity.OrderDetailActivity;
import com.jieli.haigou.ui2.activity.ZhiShowOrderActivity;
import com.jieli.haigou.ui2.bean.OrderDetailData;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter; setItems copies entries in, so later changes to the caller's list
     * don't reach the rows.
     */
    private List<OrderDetailData> items = new ArrayList<>();
    Context context;

    public OrderCenterAdapter(Context ctx) {
        context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = (LayoutInflater.from(context).inflate(R.layout.item_order_center, parent, false));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderDetailData data = items.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.tvOrderNo.setText(data.getId());
        itemHolder.tvStatus.setText(OrderStatus.fromCode(data.getStatus()).getDescription());
        Glide.with(context).load(data.getImage()).into(itemHolder.ivGoods);
        itemHolder.tvGoodsName.setText(data.getGoodsTitle());
        itemHolder.tvGuige.setText("规格：" + data.getGoodsSpec());
        itemHolder.tvMoney.setText(data.getBorrowingAmount());
        itemHolder.tvHeji.setText(data.getActualReimAmount());

        // 延期付款标志
        itemHolder.ivYan.setVisibility(data.getDelayPayStatus() == 1 ? View.VISIBLE : View.GONE);

        // 按钮设置
        if (data.getStatus() == 0) {
            // Status 0 shows both buttons; the sale button reads "卖了换钱" unless delayPayStatus is
            // 0, when it reads "立即支付".
            itemHolder.lyButton.setVisibility(View.VISIBLE);
            itemHolder.tvCancle.setVisibility(View.VISIBLE);
            itemHolder.tvSale.setVisibility(View.VISIBLE);
            itemHolder.tvSale.setText("卖了换钱");
            if (data.getDelayPayStatus() == 0) {
                itemHolder.tvSale.setText("立即支付");
            }
        } else if (data.getStatus() >= 6 && data.getStatus() != 8 && data.getStatus() != 11 && data.getDelayPayStatus() == 1) {
            // Reached for status 6 or above, except 8 and 11, when delayPayStatus is 1: only the
            // pay button shows. Status 14 with delayPayStatus 1 lands here too, so the next branch
            // only sees 14 with 0.
            itemHolder.lyButton.setVisibility(View.VISIBLE);
            itemHolder.tvCancle.setVisibility(View.GONE);
            itemHolder.tvSale.setVisibility(View.VISIBLE);
            itemHolder.tvSale.setText("立即支付");
        } else if (data.getStatus() == 14 && data.getDelayPayStatus() == 0) {
            // 用户待确认收货 - 未延期还款
            itemHolder.lyButton.setVisibility(View.VISIBLE);
            itemHolder.tvCancle.setVisibility(View.GONE);
            itemHolder.tvSale.setVisibility(View.VISIBLE);
            itemHolder.tvSale.setText("确认收货");
        } else {
            // With the bar gone, cancel and sale keep whatever visibility a recycled row left them
            // but cannot be seen.
            itemHolder.lyButton.setVisibility(View.GONE);
        }

        // Listeners are set anew on every bind, replacing those of a recycled row, so each tap
        // acts on this position's data.
        itemHolder.lyOrder.setOnClickListener(v -> {
            // Rows with delayPayStatus 0 open ZhiShowOrderActivity; any other value opens
            // OrderDetailActivity.
            if (data.getDelayPayStatus() == 0) {
                ZhiShowOrderActivity.startActivity(context, data.getId(), 1);
            } else {
                OrderDetailActivity.start(context, data.getId(), 1, false);
            }
        });
        // The cast throws ClassCastException if the adapter was built with any other context.
        itemHolder.tvCancle.setOnClickListener(v -> ((OrderCenterActivity) context).showCancelDialog(data));
        // The button's current text is passed on, so handleOrderAction receives whichever label the
        // branches above set.
        itemHolder.tvSale.setOnClickListener(v -> ((OrderCenterActivity) context).handleOrderAction(data, itemHolder.tvSale.getText().toString()));
    }

    public void setItems(List<OrderDetailData> newItems) {
        // A null list keeps the current rows, but the refresh still runs.
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Its thirteen fields are filled by ButterKnife.bind in the constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_yan)
        ImageView ivYan;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ly_goods)
        LinearLayout lyGoods;
        @BindView(R.id.tv_heji)
        TextView tvHeji;
        @BindView(R.id.tv_cancle)
        TextView tvCancle;
        @BindView(R.id.tv_sale)
        TextView tvSale;
        @BindView(R.id.ly_button)
        LinearLayout lyButton;
        @BindView(R.id.ly_order)
        LinearLayout lyOrder;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
