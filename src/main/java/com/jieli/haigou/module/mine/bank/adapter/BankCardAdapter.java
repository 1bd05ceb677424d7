/*
 * RecyclerView adapter that shows bank cards as rows. Each row has a bank logo, name, card type
 * label, shortened card number and background image, and Glide loads both images. setBankCards
 * copies a new list into the adapter's own list, and each row is then read from that list by
 * position. No click handling is set on the rows.
 */
package com.jieli.haigou.module.mine.bank.adapter;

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
import com.jieli.haigou.view.ShangshabanChangeTextSpaceView;
import com.jieli.haigou.network.bean.BankCardBean;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list. setBankCards copies items in, so later changes to the caller's list
     * show only after setBankCards is called again.
     */
    private List<BankCardBean> bankCards;
    private Context context;

    public BankCardAdapter(Context context) {
        bankCards = new ArrayList<>();
        this.context = context;
    }

    /**
     * A null argument keeps the current items, but the whole list is still redrawn.
     */
    public void setBankCards(List<BankCardBean> bankCards) {
        if (bankCards != null) {
            this.bankCards.clear();
            this.bankCards.addAll(bankCards);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from adapter_bankcard, and the holder binds its views right away.
        View view = View.inflate(parent.getContext(), R.layout.adapter_bankcard, null);
        return new BorrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BorrowViewHolder viewHolder = (BorrowViewHolder) holder;
        BankCardBean bankCardBean = bankCards.get(position);
        Glide.with(context)
                .load(bankCardBean.getLogoUrl())
                .into(viewHolder.ivCardimg);
        viewHolder.tvCardname.setText(bankCardBean.getBankName());

        String cardNumber = bankCardBean.getCardNumber();
        // A number longer than five characters shows only its last four characters with 3f
        // spacing. For example, "6222021234567890" displays "7890". A number of five characters or
        // fewer is shown whole.
        if (cardNumber.length() > 5) {
            viewHolder.tvCarddetail.setSpacing(3.f);
            cardNumber = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            viewHolder.tvCarddetail.setText(cardNumber);
        } else {
            viewHolder.tvCarddetail.setText(cardNumber);
        }

        // "DC" shows 储蓄卡 and "CC" shows 信用卡. A null or any other value leaves tvType's text
        // empty.
        viewHolder.tvType.setText("");
        if (bankCardBean.getCardType() != null) {
            if ("DC".equals(bankCardBean.getCardType())) {
                viewHolder.tvType.setText("储蓄卡");
            } else if ("CC".equals(bankCardBean.getCardType())) {
                viewHolder.tvType.setText("信用卡");
            }
        }

        // The background image is loaded as a bitmap into its own view, separate from the logo
        // loaded above.
        Glide.with(context).asBitmap()
                .load(bankCardBean.getBgUrl())
                .into(viewHolder.mIvBankBg);
    }

    @Override
    public int getItemCount() {
        return bankCards.size();
    }

    /**
     * Inner (non-static) holder whose fields ButterKnife fills in from the row view when it is
     * created.
     */
    public class BorrowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cardname)
        TextView tvCardname;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_cardimg)
        ImageView ivCardimg;
        @BindView(R.id.tv_carddetail)
        ShangshabanChangeTextSpaceView tvCarddetail;
        @BindView(R.id.ly_bank)
        LinearLayout lyBank;
        @BindView(R.id.iv_bank_bg)
        ImageView mIvBankBg;

        public BorrowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
