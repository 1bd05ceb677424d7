/*
 * Shows a RecyclerView list of coupons with amount, remark, type label and validity dates, and
 * keeps one selected row. checkedStates maps each index to its checked flag: setData refills the
 * list and clears every flag, selectItem marks one index and refreshes, and bindItem draws the
 * tick image from that map. A tap selects the row first and then tells the optional listener, so
 * the listener sees the new selection already applied.
 */
package com.jieli.haigou.ui.adapter;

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

import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.YouhuijuanData;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouhuijuanSelectAdapter extends RecyclerView.Adapter {

    private List<YouhuijuanData> items = new ArrayList<>();
    /**
     * Has an entry for every index after each setData call, because uncheckAll runs there even for
     * a null list; bindItem unboxes these entries.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private Context context;
    private OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(YouhuijuanData item, int position);
    }

    public YouhuijuanSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Also clears the checked flag on each coupon object, whereas selectItem updates only this
     * adapter's map.
     */
    private void uncheckAll() {
        for (int i = 0; i < items.size(); i++) {
            checkedStates.put(i, false);
            items.get(i).setChecked(false);
        }
    }

    private void selectItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (position == i) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A value of -1 is ignored and keeps the current selection; any other index outside the list
     * clears all ticks.
     */
    public void setSelectedPosition(int position) {
        if (position != -1) {
            selectItem(position);
        }
    }

    public void setData(List<YouhuijuanData> mData) {
        if (mData != null) {
            items.clear();
            items.addAll(mData);
        }
        uncheckAll();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_youhuijuan_select, viewGroup, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    public void bindItem(ViewHolder viewHolder, int i) {
        final YouhuijuanData coupon = items.get(i);
        final int position = i;
        viewHolder.amount.setText(AppUtils.formatDecimal(coupon.getDiscountAmount()));
        viewHolder.remark.setText(coupon.getRemarks());
        // Any value other than "0", including null, shows the shop label.
        if ("0".equals(coupon.getApplyType())) {
            viewHolder.type.setText(context.getString(R.string.coupon_type_resell));
        } else {
            viewHolder.type.setText(context.getString(R.string.coupon_type_shop));
        }
        // Shows start and end as one range joined by a hyphen, each formatted by
        // DateUtil.formatDotDate.
        String date = DateUtil.formatDotDate(coupon.getStartDate()) + "-" + DateUtil.formatDotDate(coupon.getPeriodValidity());
        viewHolder.date.setText(date);
        viewHolder.lyYhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting before notifying means the list is refreshed with only this row ticked
                // before the listener runs.
                selectItem(position);
                if (listener != null) {
                    listener.onItemSelected(coupon, position);
                }
            }
        });
        if (checkedStates.get(i)) {
            viewHolder.ivSelect.setImageResource(R.mipmap.icon_rz_ok);
        } else {
            viewHolder.ivSelect.setImageResource(R.mipmap.btn_select_normal);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.ly_yhq)
        LinearLayout lyYhq;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
