/*
 * Shows a user's bank cards in a RecyclerView and lets one be picked. Each row shows the bank
 * name, card kind and last four digits, loads the logo with Glide and marks the chosen card.
 * Tapping a row records its id as the selection, reports the card to the registered listener and
 * redraws, so the mark moves to the tapped row.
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
import com.jieli.haigou.network.bean.BankCardBean;
import com.jieli.haigou.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BorrowBankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this copy, so later changes to the caller's list don't show until
     * setBankCards is called again.
     */
    private List<BankCardBean> bankCards = new ArrayList<>();
    private Context context;
    private OnBankCardSelectListener listener;

    /**
     * Stays empty until a row is tapped; while it is empty, the check marks follow each card's
     * default flag instead.
     */
    private String selectedId = "";

    public BorrowBankCardAdapter(Context context) {
        this.context = context;
    }

    public void setBankCards(List<BankCardBean> bankCardList) {
        // A null list keeps the current cards but still triggers a redraw.
        if (bankCardList != null) {
            bankCards.clear();
            bankCards.addAll(bankCardList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_borrow_bank, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final BankCardBean bankCard = bankCards.get(i);
        // Starts as the debit-card label, so a null or unrecognised type code shows as debit; only
        // "CC" switches to the credit-card label.
        String cardType = "储蓄卡";
        if (bankCard.getCardType() != null) {
            if ("DC".equals(bankCard.getCardType())) {
                cardType = "储蓄卡";
            } else if ("CC".equals(bankCard.getCardType())) {
                cardType = "信用卡";
            }
        }
        // Takes the last four characters, so the card number must be non-null and at least four
        // long. For example, a 19-digit number ending in 5678 gives "5678", and the row reads bank
        // name, label, two spaces and "(5678)".
        String lastFourDigits = bankCard.getCardNumber().substring(bankCard.getCardNumber().length() - 4, bankCard.getCardNumber().length());
        if (StringUtils.isNotEmpty(cardType)) {
            holder.mTextBankName.setText(bankCard.getBankName() + cardType + "  (" + lastFourDigits + ")");
        } else {
            holder.mTextBankName.setText(bankCard.getBankName());
        }
        Glide.with(context).load(bankCard.getLogoUrl()).into(holder.mImageBank);
        // Example: with selectedId "", a card whose isDefault is non-zero shows the mark. After a
        // tap on the card with id "12", only the row whose id equals "12" shows it, whatever its
        // default flag.
        if(StringUtils.isNotEmpty(selectedId)){
            if(StringUtils.isEquals(bankCard.getId(), selectedId)){
                holder.mImageSelect.setVisibility(View.VISIBLE);
            }else{
                holder.mImageSelect.setVisibility(View.GONE);
            }
        }else{
            if(bankCard.getIsDefault()==0){
                holder.mImageSelect.setVisibility(View.GONE);
            }else{
                holder.mImageSelect.setVisibility(View.VISIBLE);
            }
        }

        holder.mLayoutBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection only changes when a listener is registered; without one, taps have
                // no effect.
                if (listener != null) {
                    selectedId = bankCard.getId();
                    listener.onBankCardSelected(bankCard);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bankCards.size();
    }

    public void setOnBankCardSelectListener(OnBankCardSelectListener l) {
        this.listener = l;
    }

    public interface OnBankCardSelectListener {
        void onBankCardSelected(BankCardBean bankCard);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_bank)
        ImageView mImageBank;
        @BindView(R.id.layout_bank)
        LinearLayout mLayoutBank;
        @BindView(R.id.image_select)
        ImageView mImageSelect;
        @BindView(R.id.text_bank_name)
        TextView mTextBankName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
