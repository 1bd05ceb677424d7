/*
 * Shows FindDiscountInfo entries in a popup RecyclerView with one row layout. setDiscounts swaps
 * in the list and redraws it. The overridden callbacks forward to createHolder and bindHolder,
 * which fill the amount, a label chosen by the numeric discount type, and an expiry date.
 */
package com.jieli.haigou.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.ui2.bean.FindDiscountInfo;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class YouhuijuanPopAdapter extends RecyclerView.Adapter {
    private List<FindDiscountInfo> discounts = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((YouhuijuanPopHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setDiscounts(List<FindDiscountInfo> discounts) {
        // A null list becomes an empty list, so getItemCount never fails. A non-null list is kept
        // by reference, not copied.
        this.discounts = discounts == null ? new ArrayList<FindDiscountInfo>() : discounts;
        notifyDataSetChanged();
    }

    public YouhuijuanPopHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row's root layout parameters from the XML are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.item_youhuijuanpop, null);
        return new YouhuijuanPopHolder(view);
    }

    public void bindHolder(YouhuijuanPopHolder holder, int position) {
        FindDiscountInfo info = discounts.get(position);
        // The amount is turned into a String by concatenation before formatting.
        holder.amountView.setText(AppUtils.formatDecimal(info.getDiscountAmount()+""));
        // Types 1-3 set the label. Any other value leaves whatever text the row had before, which
        // on a recycled row is the previous item's label.
        switch (info.getDiscountType()) {
            case 1:
                holder.remark.setText("优惠券");
                break;
            case 2:
                holder.remark.setText("临时提额券");
                break;
            case 3:
                holder.remark.setText("永久提额券");
                break;
        }
        // The validity value is also turned into a String before being formatted as a dotted date.
        String dateLabel = DateUtil.formatDotDate(info.getPeriodValidity() + "");
        holder.date.setText("有效期至" + dateLabel);
    }

    @Override
    public int getItemCount() {
        return discounts.size();
    }

    public class YouhuijuanPopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.amount)
        TextView amountView;
        @BindView(R.id.remark)
        TextView remark;

        @BindView(R.id.date)
        TextView date;

        public YouhuijuanPopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
