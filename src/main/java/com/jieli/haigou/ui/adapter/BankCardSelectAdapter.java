/*
 * Lets the user pick one bank card from a RecyclerView list. checkedStates maps each position to
 * whether its check mark shows. setData and setCheckedPosition rebuild that map, and both end in a
 * full refresh. A row tap first moves the check to that row, then tells the optional listener
 * which card was chosen. The title is shared by every row's header.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.BankCardData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BankCardData> cards = new ArrayList<>();
    private Context context;
    /**
     * Default header text, shown in every row until setTitle replaces it.
     */
    private String title = "收款银行卡";
    /**
     * Keyed by adapter position, not by card, so the map must be rebuilt whenever the card list
     * changes.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();



    /**
     * Optional; a tap still moves the check mark when no listener is set.
     */
    public OnItemClickListener itemClickListener;

    public BankCardSelectAdapter(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    /**
     * Only the matching index is set true and every other index false. An index outside the list,
     * such as -1, leaves no card checked.
     */
    public void setCheckedPosition(final int position) {
        for (int i = 0; i < cards.size(); i++) {
            if (position == i) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null list keeps the old cards, but the check marks are still recomputed against
     * selectBank.
     */
    public void setData(List<BankCardData> list,BankCardData selectBank) {
        if (list != null) {
            cards.clear();
            cards.addAll(list);
        }
        updateChecked(selectBank);
    }

    /**
     * Cards are matched by id, so two cards with the same id as selectBank are both checked. A
     * null selectBank, or one with a null or empty id, checks none. When selectBank has an id, a
     * card with a null id throws NullPointerException. Entries for positions beyond a shorter new
     * list stay in the map but are never bound.
     */
    private void updateChecked(BankCardData selectBank) {
        if (selectBank != null) {
            for (int i = 0; i < cards.size(); i++) {
                if (selectBank.getId() == null || TextUtils.isEmpty(selectBank.getId())) {
                    checkedStates.put(i, false);
                } else {
                    if (cards.get(i).getId().equals(selectBank.getId())) {
                        checkedStates.put(i, true);
                    } else {
                        checkedStates.put(i, false);
                    }
                }
            }
        }else{
            for (int i = 0; i < cards.size(); i++) {
                checkedStates.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_bankcard_select, null);
        return new BankCardSelectAdapter.BorrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BankCardSelectAdapter.BorrowViewHolder viewHolder = (BankCardSelectAdapter.BorrowViewHolder) holder;
        final BankCardData bankCard = cards.get(position);
        Glide.with(context).load(bankCard.getLogoUrl()).into(viewHolder.ivBank);
        String bankNum = bankCard.getCardNumber();
        // A null or unknown card type falls back to the savings label. Both labels end in two
        // spaces, which separate them from the text they are joined to.
        String type = "储蓄卡  ";
        if (bankCard.getCardType() != null) {
            if ("DC".equals(bankCard.getCardType())) {
                type = "储蓄卡  ";
            } else if ("CC".equals(bankCard.getCardType())) {
                type = "信用卡  ";
            }
        }

        viewHolder.mTvBank.setText(title);
        viewHolder.tvBankname.setText(bankCard.getBankName() + type);
        // Numbers longer than five characters show the last four after the tail prefix:
        // "6222021234567890" becomes the prefix plus "7890". Shorter numbers are shown whole, and
        // the type label is also appended to them.
        if (bankNum.length() > 5) {
            viewHolder.tvBankdetail.setText("尾号" + bankNum.substring(bankNum.length() - 4, bankNum.length()));
        } else {
            viewHolder.tvBankdetail.setText("尾号" + bankNum + type);
        }

        // The captured position is the one from this bind. This holds because every check change
        // calls notifyDataSetChanged, which rebinds all rows.
        viewHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check mark moves before the listener runs, so a listener that reads the
                // adapter sees the new choice.
                setCheckedPosition(position);
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position,bankCard);
                }
            }
        });

        // With no entry for this position, the check icon keeps whatever visibility the recycled
        // holder last had.
        if (checkedStates.get(position) != null) {
            if (checkedStates.get(position)) {
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivCheck.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, BankCardData bankCardData);
    }


    public class BorrowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bank)
        ImageView ivBank;
        @BindView(R.id.tv_bankname)
        TextView tvBankname;
        @BindView(R.id.tv_bankdetail)
        TextView tvBankdetail;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.ly_item)
        LinearLayout lyItem;
        @BindView(R.id.tv_bank)
        TextView mTvBank;

        public BorrowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
