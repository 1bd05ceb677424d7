/*
 * Lists a user's bank cards in a RecyclerView. setData copies a new list in and refreshes
 * everything. Each row shows the bank logo, name, card type, the last digits of the number and a
 * background image. Tapping a row opens BankCardUnActivity for that card.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.ui.activity.BankCardUnActivity;
import com.jieli.haigou.ui.bean.BankCardData;
import com.jieli.haigou.view.ShangshabanChangeTextSpaceView;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BankCardData> cards = new ArrayList<>();
    private Context context;

    public BankCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the existing cards but still forces a refresh.
     */
    public void setData(List<BankCardData> list) {
        if (list != null) {
            cards.clear();
            cards.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_ attributes from XML are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.adapter_bankcard, null);
        return new BankCardAdapter.BorrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BankCardAdapter.BorrowViewHolder viewHolder = (BankCardAdapter.BorrowViewHolder) holder;
        final BankCardData bankCard = cards.get(position);
        Glide.with(context).load(bankCard.getLogoUrl()).into(viewHolder.ivCardimg);
        viewHolder.tvCardname.setText(bankCard.getBankName());
        String bankNum = bankCard.getCardNumber();
        // Numbers longer than five characters show only the last four, spaced out:
        // "6222021234567890" shows "7890". Five characters or fewer are shown whole, so "12345"
        // stays "12345". A null number throws NullPointerException here.
        if (bankNum.length() > 5) {
            viewHolder.tvCarddetail.setSpacing(3.0f);
            viewHolder.tvCarddetail.setText(bankNum.substring(bankNum.length() - 4, bankNum.length()));
        } else {
            viewHolder.tvCarddetail.setText(bankNum);
        }
        // "DC" shows the savings card label and "CC" the credit card label. A null or any other
        // type leaves tvType empty.
        viewHolder.tvType.setText("");
        if (bankCard.getCardType() != null) {
            if ("DC".equals(bankCard.getCardType())) {
                viewHolder.tvType.setText("储蓄卡");
            } else if ("CC".equals(bankCard.getCardType())) {
                viewHolder.tvType.setText("信用卡");
            }
        }
        // asBitmap loads the background as a still image, so animated sources show only one frame.
        Glide.with(context).asBitmap().load(bankCard.getBgUrl()).into(viewHolder.mIvBankBg);
        // A fresh listener per bind captures this row's card, so recycled holders open the right
        // one.
        viewHolder.lyBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole card object is passed to BankCardUnActivity.start.
                BankCardUnActivity.start(context, bankCard);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class BorrowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cardimg)
        ImageView ivCardimg;
        @BindView(R.id.tv_cardname)
        TextView tvCardname;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_carddetail)
        ShangshabanChangeTextSpaceView tvCarddetail;
        @BindView(R.id.ly_bank)
        LinearLayout lyBank;
        @BindView(R.id.iv_bank_bg)
        ImageView mIvBankBg;

        public BorrowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
