/*
 * Shows a list of saved addresses in a RecyclerView. Each row has a name, a phone, an address, a
 * check image chosen by status, and a swipe menu holding a delete button. Callers fill the list
 * with setAddressList and receive row actions through the OnAddressActionListener given to
 * setListener; every click path checks that listener for null, so with none set a tap only changes
 * the view. onBindViewHolder wires all row listeners anew on each bind, capturing that row's
 * address object. The adapter keeps its own list, which delete confirmation edits directly.
 */
package com.jieli.haigou.module.mine.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tel)
        TextView tvTel;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_nonal)
        TextView tvNonal;
        @BindView(R.id.ly_set_nonal)
        LinearLayout lySetNonal;
        @BindView(R.id.text_edit)
        TextView mTextEdit;
        @BindView(R.id.bt_delete)
        View btDelete;

        @BindView(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.ly_address)
        LinearLayout lyAddress;



        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; every field must exist in the row layout,
            // or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * May stay null; each callback site checks it before calling.
     */
    private OnAddressActionListener listener;

    /**
     * Owned by the adapter: setAddressList copies the elements into it, so the caller's list
     * object is not held.
     */
    private List<QueryAddressListInfo> addressList = new ArrayList<>();
    private Context context;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument keeps the current rows but still refreshes the whole list; a non-null one,
     * even an empty one, replaces all rows.
     */
    public void setAddressList(List<QueryAddressListInfo> addressList) {
        if (addressList != null) {
            this.addressList.clear();
            this.addressList.addAll(addressList);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params on the row's XML root are not resolved
        // against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.adapter_address,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) holder1;
        final QueryAddressListInfo addressBean = addressList.get(position);
        holder.tvName.setText(addressBean.getNickName());
        holder.tvTel.setText(addressBean.getPhone());
        holder.tvAddress.setText(addressBean.getAddress());
        // Selection goes through onAddressSelectClick, which forwards the captured address to the
        // listener.
        holder.lySetNonal.setOnClickListener(view -> {
            onAddressSelectClick(addressBean,view);
        });
        // Status 2 shows the selected image and makes the section unclickable, so a tap there
        // sends no selection; any other status shows the unselected image and allows it. This must
        // follow setOnClickListener, which makes the view clickable again. Both branches set the
        // state because a recycled holder keeps the last row's values.
        if (addressBean.getStatus() == 2) {
            holder.lySetNonal.setClickable(false);
            holder.ivCheck.setImageResource(R.drawable.address_select);
        } else {
            holder.lySetNonal.setClickable(true);
            holder.ivCheck.setImageResource(R.drawable.address_un_select);
        }
        holder.mTextEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onEditClick(addressBean);
            }
        });
        holder.swipeMenuLayout.setIos(false);
        // Deletion waits for confirmation. The row is removed here before the listener gets the
        // id. Its position is looked up again on confirmation, since the list may change while
        // the dialog is open.
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonDialog.Builder(context)
                        .setFirstContent("确认删除吗?")
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int index = addressList.indexOf(addressBean);
                                if (index >= 0) {
                                    addressList.remove(index);
                                    notifyItemRemoved(index);
                                }
                                holder.swipeMenuLayout.quickClose();
                                if (listener != null)
                                    listener.onDeleteClick(addressBean.getId());

                                // Rebinds all visible rows after the removal, so each row's
                                // listeners capture the address now at its position.
                                notifyDataSetChanged();
                            }
                        }).show();
            }
        });
        // A tap on the address area reports the whole row object, separately from the selection
        // and edit callbacks.
        holder.lyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAddressClick(addressBean);
            }
        });
    }

    /**
     * Forwards to onAddressSelected only when a listener is set.
     */
    private void onAddressSelectClick(QueryAddressListInfo addressBean, View view) {
        if (listener != null)
            listener.onAddressSelected(addressBean);
    }


    @Override
    public int getItemCount() {
        // The count follows the adapter's own list, so a row removed on delete confirmation drops
        // out at once.
        return addressList.size();
    }

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions; each receives the row's address object, except onDeleteClick,
     * which receives only getId().
     */
    public interface OnAddressActionListener {

        void onAddressSelected(QueryAddressListInfo addressBean);

        void onEditClick(QueryAddressListInfo addressBean);

        void onDeleteClick(String id);

        void onAddressClick(QueryAddressListInfo addressBean);
    }

}
