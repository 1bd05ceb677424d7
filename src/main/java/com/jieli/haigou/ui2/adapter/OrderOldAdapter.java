/*
 * Shows a list of orders in a RecyclerView, followed by one footer row that reports the load-more
 * state. getItemCount adds one slot after the data, getItemViewType marks that last slot as type 1
 * (footer) and all others as 0, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills either an order row or the footer. setItems replaces the data and
 * setFooterHidden switches the footer, both by redrawing the whole list. onAttachedToRecyclerView
 * makes the footer span a full grid row, and order rows hand taps to OrderOldClickListener.
 */
package com.jieli.haigou.ui2.adapter;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.model.OrderStatus;
import com.jieli.haigou.ui2.bean.OrderDetailData;
import com.jieli.haigou.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表adapter
 */
public class OrderOldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating, image loading and the footer width, and read directly by
     * OrderOldClickListener to start activities, which is why it has package access.
     */
    Context context;
    /**
     * The adapter's own list of rows: setItems copies elements into it, so later changes to the
     * caller's list show only after setItems is called again.
     */
    private List<OrderDetailData> items = new ArrayList<>();
    public OrderOldAdapter(Context context) {
        this.context = context;
    }

    //设置数据
    public void setItems(List<OrderDetailData> itemlist) {
        // A null list leaves the current rows in place but still triggers the redraw below.
        if (itemlist != null) {
            items.clear();
            items.addAll(itemlist);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Type 1 is the footer and type 0 an order row, matching what getItemViewType returns.
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.listview_footer, parent,
                    false);
            vh = new FooterViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.adapter2_order_old,
                    parent, false);
            vh = new ItemViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The position is always below items.size() here, because only the last slot, index
            // items.size(), is the footer.
            final OrderDetailData data = items.get(position);
            //设置商品订单属性
            itemHolder.tvOrderNo.setText(data.getId());
            // The raw status code is mapped through OrderStatus.fromCode, and that status's
            // description is the text shown.
            OrderStatus status = OrderStatus.fromCode(data.getStatus());
            itemHolder.tvStatus.setText(status.getDescription());
            Glide.with(context).load(data.getImage()).into(itemHolder.ivGoods);
            itemHolder.tvGoodsName.setText(data.getGoodsTitle());
            itemHolder.tvGuige.setText("规格：" + data.getGoodsSpec());
            itemHolder.tvMoney.setText(data.getBorrowingAmount());
            itemHolder.tvHeji.setText(data.getActualReimAmount());
            // The marker shows only when the delay-pay status is 1; every other value sets GONE,
            // so a recycled holder never keeps it from an earlier row.
            itemHolder.ivYan.setVisibility(data.getDelayPayStatus() == 1 ? View.VISIBLE : View.GONE);
            // A new listener is made on each bind, so a tap uses this row's data, not that of an
            // order the holder showed earlier.
            itemHolder.lyOrder.setOnClickListener(OrderOldClickListener.create(this, data));

        } else if (holder instanceof FooterViewHolder) {
            footerHolder = ((FooterViewHolder) holder);
            // The footer is widened to AppUtils.getAvailableWidth(context, 0) on every bind,
            // through its RelativeLayout params.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) footerHolder.ryFooter
                    .getLayoutParams();
            layoutParams.width = AppUtils.getAvailableWidth(context, 0);
            footerHolder.ryFooter.setLayoutParams(layoutParams);
            // 填充Drawable
            com.scwang.smartrefresh.layout.internal.ProgressDrawable mProgressDrawable2 =
                    new com.scwang.smartrefresh.layout.internal.ProgressDrawable();
            // A new progress drawable is made on each bind and given a fixed colour before it is
            // put into the progress image.
            mProgressDrawable2.setColor(-10066330);
            footerHolder.progressLoad.setImageDrawable(mProgressDrawable2);
            // Footer states: when noMore is false and footerHidden is true, the row is GONE; when
            // both are false, the spinner and the load-more text show; when noMore is true, the
            // row shows the end-of-list text with no spinner, whatever footerHidden says.
            if (!noMore) {
                if (footerHidden) {
                    footerHolder.ryFooter.setVisibility(View.GONE);
                } else {
                    footerHolder.ryFooter.setVisibility(View.VISIBLE);
                    footerHolder.progressLoad.setVisibility(View.VISIBLE);
                    footerHolder.tvLoadmore.setText("加载更多");
                }
            } else {
                footerHolder.ryFooter.setVisibility(View.VISIBLE);
                footerHolder.progressLoad.setVisibility(View.GONE);
                footerHolder.tvLoadmore.setText("到底了，一大波新品正在上架");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 orders the count is 4, so position 3 gives type 1 and positions 0 to 2
        // give type 0; with no orders, the single slot 0 is the footer.
        if ((position + 1) == getItemCount()) {
            return 1;
        } else
            return 0;
    }

    @Override
    public int getItemCount() {
        // The one extra slot is the footer, so the count is never below 1, even when there is no
        // data.
        return items.size() + 1;
    }

    /**
     * Its fields are filled by ButterKnife.bind from the inflated listview_footer layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_load)
        ImageView progressLoad;
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;
        @BindView(R.id.ry_footer)
        RelativeLayout ryFooter;

        public FooterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind from the inflated adapter2_order_old layout;
     * OrderOldAdapter$ItemViewHolder_ViewBinding sets and clears them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_heji)
        TextView tvHeji;
        @BindView(R.id.ly_goods)
        LinearLayout lyGoods;
        @BindView(R.id.ly_order)
        LinearLayout lyOrder;
        @BindView(R.id.iv_yan)
        View ivYan;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    //GridLayoutManager下让footer占满一行
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup; any other layout manager is left as it is.
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer's index equals items.size(), the same slot getItemViewType
                    // reports as type 1; it takes every span, for example 2 of 2 in a two-column
                    // grid, while each order takes 1.
                    return position == items.size() ? gridLayoutManager.getSpanCount() :
                            1;
                }
            });
        }
    }

    /**
     * Holds the most recently bound footer holder, set in onBindViewHolder.
     */
    private OrderOldAdapter.FooterViewHolder footerHolder;
    //是否已加载到底
    private boolean noMore = false;

    public void setFooterHidden(boolean hidden) {
        // Resets noMore to false, so after this call the footer shows either nothing or the
        // load-more text, never the end-of-list text.
        noMore = false;
        footerHidden = hidden;
        notifyDataSetChanged();
    }

    /**
     * Starts true, so the footer slot exists but stays GONE until setFooterHidden(false) is
     * called.
     */
    private boolean footerHidden = true;
}
