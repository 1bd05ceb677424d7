/*
 * Lists messages in swipeable rows, each with a title, time, content, a read or unread marker and
 * a delete button behind the swipe. setData replaces the items list and addData appends to it.
 * Binding reads items by position, and the row and delete handlers change that same list and
 * report to an optional OnItemActionListener, so the owner can act on reads and deletions.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.activity.MessageDetailActivity;
import com.jieli.haigou.ui.bean.XiaoxiData;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<XiaoxiData> items = new ArrayList<>();
    private Context context;
    private String key;
    private OnItemActionListener listener;

    public MessageAdapter(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /**
     * A null argument leaves the current rows as they are but still triggers a full refresh.
     */
    public void setData(List<XiaoxiData> data) {
        if (data != null) {
            this.items.clear();
            this.items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<XiaoxiData> data) {
        if (data != null) {
            this.items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it skip notification until the
     * next notify call.
     */
    public List<XiaoxiData> getData() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_xiaoxi, null);
        return new BorrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The root of the row layout must be a SwipeMenuLayout, or this cast fails.
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.itemView;
        swipeMenuLayout.setIos(false);

        final BorrowViewHolder borrowHolder = (BorrowViewHolder) holder;
        final XiaoxiData item = this.items.get(position);

        borrowHolder.tvTitle.setText(item.getName());
        borrowHolder.tvTime.setText(item.getTimeZone());
        borrowHolder.tvContent.setText(item.getContent());
        borrowHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 marks the message read. The full refresh rebinds this row, so its
                // marker switches to the read icon below before the detail screen opens.
                item.setStatus(2);
                MessageAdapter.this.notifyDataSetChanged();

                MessageDetailActivity.start(context, item);
                if (listener != null) {
                    listener.onRead(item.getId(), item.getPushType());
                }
            }
        });
        if (item.getStatus() == 2) {//已读
            borrowHolder.ivTag.setImageResource(R.mipmap.icon_spot_read);
        } else {
            borrowHolder.ivTag.setImageResource(R.drawable.round_message_yellow);
        }

        borrowHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from bind time, because
                // earlier deletions shift the rows. NO_POSITION means the holder is no longer tied
                // to a row, so the click is ignored.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                items.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                ((SwipeMenuLayout) holder.itemView).quickClose();
                if (listener != null) {
                    // item is the message bound to this holder, so the listener gets that
                    // message's id and push type.
                    listener.onDelete(item.getId(), item.getPushType());
                }
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The listener is optional. With none set, reads and deletes still change the list, but
     * nothing is reported.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onRead(String id, String pushType);

        void onDelete(String id, String pushType);
    }

    public class BorrowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ly_item)
        LinearLayout lyItem;
        @BindView(R.id.bt_delete)
        Button btDelete;

        public BorrowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
