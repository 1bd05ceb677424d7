/*
 * RecyclerView adapter that lists supported banks, with an icon loaded by Glide and a name on each
 * row. A divider line appears above every row except the first. setBankList copies new data into
 * the adapter's own list, and the rows read from that list by position.
 */
package com.jieli.haigou.module.mine.bank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.network.bean.SupportBankData;

import java.util.ArrayList;
import java.util.List;

public class SupportBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SupportBankData.DataBean> bankList;

    private Context context;

    public SupportBankAdapter(Context context) {
        // Initial capacity of 16. The list grows past that as needed.
        bankList = new ArrayList<>(16);
        this.context = context;
    }

    /**
     * A null list keeps the current rows, but notifyDataSetChanged still runs.
     */
    public void setBankList(List<SupportBankData.DataBean> bankList) {
        if (null != bankList) {
            this.bankList.clear();
            this.bankList.addAll(bankList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_suppor_bank, null);
        return new BankViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankViewHolder viewHolder = (BankViewHolder) holder;
        SupportBankData.DataBean dataBean = bankList.get(position);
        Glide.with(context).load(dataBean.getBankIcon())
                .into(viewHolder.mImageBank);
        viewHolder.mTextBank.setText(dataBean.getBankName());

        // Both branches set visibility because holders are recycled. A holder first bound at
        // position 0 and later reused at position 5 must get its divider back.
        if (position == 0) {
            viewHolder.mViewLine.setVisibility(View.GONE);
        } else {
            viewHolder.mViewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The constructor is private, so only this adapter creates holders, and it binds the row views
     * as soon as it does.
     */
    class BankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_support_bank)
        ImageView mImageBank;

        @BindView(R.id.text_support_bank)
        TextView mTextBank;

        @BindView(R.id.line)
        View mViewLine;

        private BankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
