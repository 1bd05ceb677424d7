/*
 * Shows repayment history in a RecyclerView, one row per record, with the formatted repaid amount
 * and the record's modification date. setRecords copies the given list and redraws; rows have no
 * click handling.
 */
package com.jieli.haigou.module.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.network.bean.RepaymentHistoryData;
import com.jieli.haigou.util.DateUtils;
import com.jieli.haigou.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RepaymentHistoryData.DataBean> records = new ArrayList<RepaymentHistoryData.DataBean>();
    private Context context;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the current records but still redraws the whole list.
     */
    public void setRecords(List<RepaymentHistoryData.DataBean> recordList) {
        if (recordList != null) {
            records.clear();
            records.addAll(recordList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so layout_ attributes on the item's root are not
        // applied.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_pay_history, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        RepaymentHistoryData.DataBean history = records.get(i);
        holder.mTextAmount.setText(MoneyUtils.formatMoney(history.getReimAmount()));
        // The shown time is the record's last-modified timestamp, not its creation time.
        holder.mTextTime.setText(DateUtils.formatDate(history.getGmtModify()));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_amount)
        TextView mTextAmount;
        @BindView(R.id.text_time)
        TextView mTextTime;

        /**
         * ButterKnife.bind fills mTextAmount and mTextTime through
         * HistoryAdapter$ViewHolder_ViewBinding before the holder is bound to any record.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
