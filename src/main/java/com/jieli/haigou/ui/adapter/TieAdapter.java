/*
 * Shows a list of limit-raise tickets in a RecyclerView, using one of two row layouts for the
 * whole list. The mode passed to the constructor decides the layout: usable rows get a clickable
 * "use" area, and used or expired rows get a status label. setItems replaces the contents and
 * redraws everything. Rows are bound straight from YouhuiTieData: a formatted amount, a label
 * taken from the discount type, and a start-to-end date range. Call setOnUseClickListener before
 * the list is first laid out, because the listener is attached only when a holder is created.
 */
package com.jieli.haigou.ui.adapter;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * getItemViewType feeds onCreateViewHolder, which picks the holder class; onBindViewHolder then
 * fills the row according to that class.
 */
public class TieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime; getItemViewType turns it into 2 when true and 1 when
     * false.
     */
    private boolean offMode;
    private List<YouhuiTieData> items = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Attached to lyUse in onCreateViewHolder, so holders created before setOnUseClickListener
     * keep a null listener.
     */
    private View.OnClickListener clickListener;


    public TieAdapter(boolean offMode) {
        this.offMode = offMode;
    }

    /**
     * The position must be in range of items or remove throws; the whole list is redrawn
     * afterwards, not only the removed row.
     */
    public void removeItem(int position) {
        if (items != null) {
            items.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own backing list, so changes made by a caller show up only after a
     * notify call.
     */
    public List<YouhuiTieData> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only viewTypes 1 and 2 are handled, which covers both values getItemViewType can return.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_tie_on, parent, false);
            holder = new TieOnHolder(view);
            ((TieOnHolder) holder).lyUse.setOnClickListener(clickListener);

        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_tie_off, parent, false);
            holder = new TieOffHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YouhuiTieData data = items.get(position);
        if (holder instanceof TieOnHolder) {
            TieOnHolder tieOnHolder = (TieOnHolder) holder;
            Typeface typeface = Typeface.createFromAsset(tieOnHolder.tieAmountView.getContext().getAssets(), "fonts/lcnd.ttf");
            tieOnHolder.tieAmountView.setTypeface(typeface);
            tieOnHolder.tieAmountView.setText(AppUtils.formatDecimal(data.getDiscountAmount()));
            tieOnHolder.remarkView.setText(getTypeLabel(data.getDiscountType()));
            tieOnHolder.dateView.setText(DateUtil.formatDotDate(data.getStartDate()) + "-" + DateUtil.formatDotDate(data.getPeriodValidity()));
            tieOnHolder.ivShow.setText("立即使用");
            // Stores the adapter position on the clickable area, so the shared listener can find
            // which item was tapped through v.getTag().
            tieOnHolder.lyUse.setTag(position);
        } else if (holder instanceof TieOffHolder) {
            TieOffHolder tieOffHolder = (TieOffHolder) holder;
            Typeface typeface = Typeface.createFromAsset(tieOffHolder.tieAmountView.getContext().getAssets(), "fonts/lcnd.ttf");
            tieOffHolder.tieAmountView.setTypeface(typeface);
            tieOffHolder.tieAmountView.setText(AppUtils.formatDecimal(data.getDiscountAmount()));
            tieOffHolder.remarkView.setText(getTypeLabel(data.getDiscountType()));
            // A status of "1" shows the used label; any other value, including null, shows the
            // expired label.
            boolean isUsed = "1".equals(data.getStatus());
            tieOffHolder.dateView.setText(DateUtil.formatDotDate(data.getStartDate()) + "-" + DateUtil.formatDotDate(data.getPeriodValidity()));
            tieOffHolder.ivShow.setText(isUsed ? "已使用" : "已过期");
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 2 = used/expired layout, 1 = usable layout
    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, so a single adapter never mixes the two layouts.
        return offMode ? 2 : 1;
    }

    /**
     * Code "1", unknown codes and a null code give an empty label.
     */
    private String getTypeLabel(String discountType) {
        String label = "";
        // Mapping null to "" keeps the string switch from throwing a NullPointerException and
        // falls through to the empty label.
        switch (discountType == null ? "" : discountType) {
            case "1":
                label = "";
                break;
            case "2":
                label = "临时提额券";
                break;
            case "3":
                label = "永久提额券";
                break;
        }
        return label;
    }

    public void setItems(List<YouhuiTieData> items) {
        // items must be non-null. The adapter copies the elements into its own list, so later
        // changes to the caller's list have no effect.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnUseClickListener(View.OnClickListener clickListener) {
        // Only holders created after this call receive the listener; the listener gets the tapped
        // lyUse view, whose tag is the row position.
        this.clickListener = clickListener;
    }

    /**
     * Holds the usable-layout row views, which ButterKnife fills when the holder is built.
     */
    class TieOnHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tie_amount)
        TextView tieAmountView;
        @BindView(R.id.remark)
        TextView remarkView;
        @BindView(R.id.date)
        TextView dateView;
        @BindView(R.id.ly_use)
        LinearLayout lyUse;
        @BindView(R.id.iv_show)
        TextView ivShow;

        public TieOnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the used or expired row views; it has no clickable area.
     */
    class TieOffHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tie_amount)
        TextView tieAmountView;
        @BindView(R.id.remark)
        TextView remarkView;
        @BindView(R.id.date)
        TextView dateView;
        @BindView(R.id.iv_show)
        TextView ivShow;

        public TieOffHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
