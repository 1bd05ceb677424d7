/*
 * Shows bill orders as selectable rows and reports taps to an optional listener. setBills replaces
 * the adapter's own copy of the list and redraws. onBindViewHolder fills each row from the order
 * at that position and draws the selection icon from that order's select flag, so selection lives
 * in the order objects and survives redraws. A tap flips the flag, calls the listener and redraws
 * every row.
 */
package com.jieli.haigou.module.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.network.bean.MyBillData;
import com.jieli.haigou.util.DateUtils;
import com.jieli.haigou.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单
 */
public class MyBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list: setBills copies entries in, so later changes to the caller's list
     * don't alter what is shown.
     */
    private List<MyBillData.Order> bills = new ArrayList<>();
    private Context context;
    private BillActionListener listener;

    public MyBillAdapter(Context context) {
        this.context = context;
    }

    public void setBills(List<MyBillData.Order> bills) {
        // A null list keeps the current rows, but the adapter still redraws.
        if (bills != null) {
            this.bills.clear();
            this.bills.addAll(bills);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = View.inflate(viewGroup.getContext(), R.layout.item_my_bill, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final MyBillData.Order bill = bills.get(i);
        // The top spacer is hidden only on the first row, so the list starts flush while later
        // rows stay separated.
        if (i == 0) {
            holder.mViewTop.setVisibility(View.GONE);
        } else {
            holder.mViewTop.setVisibility(View.VISIBLE);
        }
        // The icon is chosen from the order's flag on every bind, so a recycled row never keeps
        // another order's selection.
        Glide.with(context).load(Integer.valueOf(bill.isSelect() ?
                R.drawable.my_bill_select : R.drawable.my_bill_unselect))
                .into(holder.mImageSelect);
        // leType 0 gets the c_5887EE marker and mine_white text. Any other value gets the bg_color
        // marker and mine_borrow text.
        if (bill.getLeType() == 0) {
            holder.mViewStart.setBackgroundResource(R.color.c_5887EE);
            holder.mTextDescribe.setText(R.string.mine_white);
        } else {
            holder.mViewStart.setBackgroundResource(R.color.bg_color);
            holder.mTextDescribe.setText(R.string.mine_borrow);
        }
        holder.mTextAmount.setText(MoneyUtils.formatMoney(bill.getBorAmo()));
        holder.mTextTime.setText(DateUtils.formatDate(bill.getReimDate()));
        holder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing, not even toggling the flag.
                if (listener != null) {
                    bill.setSelect(!bill.isSelect());
                    // The row's position picks the callback. Position 0 reports through
                    // onBillSelected and position 1 through onBillDeselected; any other position
                    // flips the flag without a callback. Both callbacks pass the new flag and
                    // getBorAmo.
                    switch (i) {
                        case 0:
                            listener.onBillSelected(bill.isSelect(), bill.getBorAmo());
                            break;
                        case 1:
                            listener.onBillDeselected(bill.isSelect(), bill.getBorAmo());
                            break;
                    }
                }
                // A full redraw rebinds every row so the flipped icon shows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    public void setListener(BillActionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item)
        LinearLayout mLayoutItem;
        @BindView(R.id.view_top)
        View mViewTop;
        @BindView(R.id.view_start)
        View mViewStart;
        @BindView(R.id.text_describe)
        TextView mTextDescribe;
        @BindView(R.id.image_select)
        ImageView mImageSelect;
        @BindView(R.id.text_amount)
        TextView mTextAmount;
        @BindView(R.id.text_time)
        TextView mTextTime;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife.bind fills the @BindView fields through the matching ViewBinding class.
            // The returned unbinder is not kept, so the fields stay set for the holder's life.
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Both callbacks get the order's select flag as it stands after the toggle, plus the raw
     * getBorAmo value rather than the formatted text.
     */
    public interface BillActionListener {
        void onBillSelected(boolean isSelect, String money);

        void onBillDeselected(boolean isSelect, String money);
    }
}
