/*
 * Shows a list of addresses, one row each, with nickname, phone, address text and a
 * default-address marker. Every tap is forwarded to an OnAddressActionListener set through
 * setListener: set default, edit, row click, and delete. Delete first asks for confirmation in an
 * UpdataDialog. It then removes the entry from the adapter's own list, closes the row's swipe
 * menu, and only after that hands the entry's id to the listener.
 */
package com.jieli.haigou.ui2.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.dialog.UpdataDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Private copy of the data, filled only by copying in setAddresses; deletions remove from this
     * list directly, so the shown rows can differ from the caller's list.
     */
    private List<QueryAddressListInfo> addresses = new ArrayList<>();
    private Context context;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the current contents but still redraws all rows.
     */
    public void setAddresses(List<QueryAddressListInfo> addresses) {
        if (addresses != null) {
            this.addresses.clear();
            this.addresses.addAll(addresses);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied to the row.
        View itemView = View.inflate(viewGroup.getContext(), R.layout.adapter2_address, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder vh = (ViewHolder) viewHolder;
        // The listeners below capture this entry object, not the position, and are replaced on
        // every bind, so a recycled row always reports its current entry.
        final QueryAddressListInfo info = addresses.get(i);
        vh.tvName.setText(info.getNickName());
        vh.tvTel.setText(info.getPhone());
        vh.tvAddress.setText(info.getAddress());

        vh.lySetNonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSetDefault(info);
                }
            }
        });

        if (info.getStatus() == 2) {//当前是否默认地址 2是默认地址
            // This must come after setOnClickListener above, which makes the view clickable again;
            // with this order taps on the default row's marker are ignored.
            vh.lySetNonal.setClickable(false);
            vh.ivCheck.setImageResource(R.mipmap.btn_select_press);
            vh.tvNonal.setText("默认地址");
        } else {
            vh.lySetNonal.setClickable(true);
            vh.ivCheck.setImageResource(R.mipmap.btn_select_normal);
            vh.tvNonal.setText("设为默认");
        }

        vh.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(info);
                }
            }
        });

        //处理删除功能
        vh.swipeMenuLayout.setIos(false);
        vh.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdataDialog updataDialog = new UpdataDialog(context, "确认删除吗?", "提示", false) {
                    @Override
                    public void confirmDialog() {
                        super.confirmDialog();
                        // The index is looked up again at confirm time because earlier deletions
                        // may have shifted rows; indexOf matches by equals, and -1 means the entry
                        // is already gone, so nothing is removed.
                        int index = addresses.indexOf(info);
                        if (index >= 0) {
                            addresses.remove(index);
                            notifyItemRemoved(index);
                        }
                        // Closes the swipe menu because this row view will be reused for other
                        // entries.
                        vh.swipeMenuLayout.quickClose();

                        if (listener != null) {
                            // The listener receives only the id, after the entry has already left
                            // the local list.
                            listener.onDelete(info.getId());
                        }

                        notifyDataSetChanged();
                    }

                };
                updataDialog.show();
            }
        });

        vh.lyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAddressClick(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Inner class whose fields are filled by ButterKnife from the annotated ids when the holder is
     * created.
     */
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
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.bt_delete)
        View btDelete;
        @BindView(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.ly_address)
        LinearLayout lyAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnAddressActionListener {
        void onSetDefault(QueryAddressListInfo info);

        void onEdit(QueryAddressListInfo info);

        void onDelete(String id);

        void onAddressClick(QueryAddressListInfo info);
    }

    /**
     * Package-private and possibly null; every click handler checks it before calling.
     */
    OnAddressActionListener listener;

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }
}
