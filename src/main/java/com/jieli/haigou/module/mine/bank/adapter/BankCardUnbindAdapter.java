/*
 * RecyclerView adapter for the unbind page. Each row shows a card number and a delete button
 * inside a swipe-menu row. Binding reads from one shared card list, and delete clicks remove
 * entries from that same list. The optional OnUnbindListener is told which card id was removed.
 * setBankCards replaces the list's contents.
 */
package com.jieli.haigou.module.mine.bank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.network.bean.BankCardBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class BankCardUnbindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by onBindViewHolder and getItemCount, and changed in place by delete clicks. This keeps
     * positions and counts taken from one source.
     */
    private List<BankCardBean> bankCards;
    private Context context;
    /**
     * Optional. While it is null, a delete only removes the row locally.
     */
    private OnUnbindListener listener;

    public BankCardUnbindAdapter(Context context) {
        bankCards = new ArrayList<>();
        this.context = context;
    }

    /**
     * A null argument keeps the current rows but still triggers a full refresh.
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
        // The root of item_unbind_bank must be a SwipeMenuLayout, because the delete click casts
        // itemView to that type.
        View view = View.inflate(parent.getContext(), R.layout.item_unbind_bank, null);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BankViewHolder mHolder = (BankViewHolder) holder;
        final BankCardBean bankCardBean = bankCards.get(position);
        mHolder.mTextBankCardNo.setText(bankCardBean.getCardNumber());
        final RecyclerView.ViewHolder finalHolder = holder;
        // The bean is captured at bind time and the row's current position is read at the click.
        // The row is removed and animated out locally first, then the listener gets the card id.
        mHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = finalHolder.getAdapterPosition();
                // NO_POSITION is returned while the row is being removed or before the next layout
                // pass after a data change. A quick second tap on the same button is therefore
                // ignored instead of removing a wrong index.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                bankCards.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                ((SwipeMenuLayout) finalHolder.itemView).quickClose();
                if (listener != null) {
                    listener.onUnbind(bankCardBean.getId());
                }
                // This full refresh after the targeted removal invalidates adapter positions until
                // the next layout, which is what makes the NO_POSITION check above skip early
                // taps.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return bankCards.size();
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_bank_card_num)
        TextView mTextBankCardNo;

        @BindView(R.id.bt_delete)
        Button btDelete;

        public BankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps a single listener, and each call replaces the previous one.
     */
    public void setOnUnbindListener(OnUnbindListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the unbind activity to send the request for the given card id.
     */
    public interface OnUnbindListener {
        void onUnbind(String bankCardId);
    }
}
