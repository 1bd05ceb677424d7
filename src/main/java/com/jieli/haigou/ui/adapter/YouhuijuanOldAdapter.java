/*
 * Shows a list of past coupons, used or expired, in a RecyclerView with a single row layout. The
 * overridden RecyclerView callbacks forward to createHolder and bindHolder, which work with the
 * typed ViewHolder. Each row shows the amount, remark, type label and conditions. The date line
 * and status label depend on whether the coupon's status is "1": a used coupon shows its
 * modification time, and any other coupon shows its validity range.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Extends the raw Adapter type, so the callbacks take the base ViewHolder and cast it.
 */
public class YouhuijuanOldAdapter extends RecyclerView.Adapter {
    private List<YouhuiTieData> items = new ArrayList<>();
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever builds this adapter's ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, because every row uses the same layout.
        return createHolder(parent, viewType);
    }

    public YouhuijuanOldAdapter(Context context) {
        this.context = context;
    }

    private void resetChecked() {
        for (int i = 0; i < items.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    /**
     * A null list leaves the current items in place but still resets the map and redraws.
     */
    public void setItems(List<YouhuiTieData> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        resetChecked();
        notifyDataSetChanged();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_youhuijuan_old, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindHolder(ViewHolder holder, int position) {
        YouhuiTieData data = items.get(position);
        Context itemContext = holder.amountView.getContext();
        Typeface typeface = Typeface.createFromAsset(itemContext.getAssets(), "fonts/lcnd.ttf");
        holder.amountView.setTypeface(typeface);
        holder.amountView.setText(AppUtils.formatDecimal(data.getDiscountAmount()));
        holder.remark.setText(data.getRemarks());
        // Only the status "1" counts as used; any other value, null included, is treated as
        // expired.
        boolean isUsed = "1".equals(data.getStatus());
        if (isUsed) {
            holder.date.setText("使用时间：" + DateUtil.formatDotDate(data.getGmtModify()));
        } else {
            holder.date.setText(DateUtil.formatDotDate(data.getStartDate()) + "-" + DateUtil.formatDotDate(data.getPeriodValidity()));
        }

        String discountType = data.getDiscountType();
        holder.type.setText("4".equals(discountType) ? itemContext.getString(R.string.coupon_type_cash) : itemContext.getString(R.string.coupon_type_full));
        String delayWhere = data.getDelayPayString();
        String productString = data.getClassifyString();
        // Empty parts become "", so detail always holds the ";" separator, for example ";B" when
        // only the product part is set.
        if (TextUtils.isEmpty(delayWhere)) {
            delayWhere = "";
        }
        if (TextUtils.isEmpty(productString)) {
            productString = "";
        }
        holder.detail.setText(delayWhere + ";" + productString);
        // The status label is always written on bind, so a recycled row never keeps the label from
        // its previous coupon.
        if (isUsed) {
            holder.date.setText("使用时间：" + DateUtil.formatDotDate(data.getGmtModify()));
            holder.tvShow.setText("已使用");
        } else {
            holder.date.setText(DateUtil.formatDotDate(data.getStartDate()) + "-" + DateUtil.formatDotDate(data.getPeriodValidity()));
            holder.tvShow.setText("已过期");

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amount)
        TextView amountView;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.tv_show)
        TextView tvShow;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.detail)
        TextView detail;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
