/*
 * Lists user messages in swipe-to-delete rows, with a dot that shows read or unread state. The
 * host fills the list through setItems, appends more through addItems, and may register an
 * OnMessageActionListener. Tapping a row marks it read (status 2), refreshes the list, opens
 * MessageDetailActivity and then tells the listener. Tapping the delete button removes the row
 * from the local list and tells the listener. The adapter keeps its own list, and getItems exposes
 * that same list.
 */
package com.jieli.haigou.module.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.module.home.activity.MessageDetailActivity;
import com.jieli.haigou.network.bean.MessageData;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setItems and addItems copy entries into this list, so later changes to the caller's list do
     * not show here.
     */
    private List<MessageData.DataBean> items = new ArrayList<>();
    private Context context;
    private OnMessageActionListener listener;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the current items but still triggers a full refresh.
     */
    public void setItems(List<MessageData.DataBean> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * New entries go after the existing ones: 10 shown plus 10 added gives 20 rows. A null list
     * appends nothing.
     */
    public void addItems(List<MessageData.DataBean> data) {
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * This returns the live list, so a caller that changes it must notify the adapter itself.
     */
    public List<MessageData.DataBean> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row root must be a SwipeMenuLayout because onBindViewHolder casts itemView to it.
        // With a null parent, the root's XML layout parameters are not applied.
        View view = View.inflate(parent.getContext(), R.layout.adapter_xiaoxi, null);
        return new BorrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ((SwipeMenuLayout) viewHolder.itemView).a(false);
        BorrowViewHolder borrowViewHolder = (BorrowViewHolder) viewHolder;
        // The row click and the delete click both use this captured item, that is, the entry at
        // this position when the row was bound.
        final MessageData.DataBean item = items.get(position);
        borrowViewHolder.tvTitle.setText(item.getName());
        borrowViewHolder.tvTime.setText(item.getTimeZone());
        borrowViewHolder.tvContent.setText(item.getContent());
        borrowViewHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //1:标注已读
                item.setStatus(2);
                // A full refresh rebinds this row, so its dot switches to the read icon.
                notifyDataSetChanged();
                //2：跳转详情
                MessageDetailActivity.start(context, item);
                // The listener is optional and is called only after the item is marked read and
                // the detail page has been started.
                if (listener != null) {
                    listener.onMessageRead(item.getId(), item.getPushType());
                }
            }
        });
        //是否已读
        if (item.getStatus() == 2) {
            // Status 2 is read, the same value the row click sets; any other status shows the
            // yellow unread dot.
            borrowViewHolder.ivTag.setImageResource(R.mipmap.icon_spot_read);
        } else {
            borrowViewHolder.ivTag.setImageResource(R.drawable.round_message_yellow);
        }

        //点击删除消息
        borrowViewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because earlier deletions shift rows.
                // NO_POSITION means the holder no longer maps to a row, and the tap is ignored.
                int currentPosition = viewHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The entry is removed from the local list before the listener is told, so the
                // host hears of a deletion the adapter has already made.
                items.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                ((SwipeMenuLayout) viewHolder.itemView).f();
                if (listener != null) {
                    listener.onMessageDelete(item.getId(), item.getPushType());
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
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

        public BorrowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null listener is allowed, since every callback is checked before use.
     */
    public void setOnMessageActionListener(OnMessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the message id and its push type, and they run after the adapter has
     * already updated its own list.
     */
    public interface OnMessageActionListener {
        void onMessageRead(String messageId, String messageType);

        void onMessageDelete(String messageId, String messageType);
    }
}
