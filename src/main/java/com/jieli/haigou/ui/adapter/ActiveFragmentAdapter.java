/*
 * Shows activity messages as image banner cards in a RecyclerView. setData replaces and addData
 * appends to one backing list, and each call is followed by a full refresh. onBindViewHolder sizes
 * and loads the banner, attaches a click that either asks for login or reports the click through
 * the presenter and opens the link, and then chooses the badge through bindStatus. The holder
 * records the badge's original text size so bindStatus can restore it after shrinking a long
 * label.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.haigou.R;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.presenter.MessagePresenter2;
import com.jieli.haigou.ui.bean.MsgData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils2;
import com.jieli.haigou.view.CornerTextView;
import com.jieli.haigou.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class ActiveFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The backing list is owned by the adapter: both setters copy the elements in, so later
     * changes to a caller's list are not seen.
     */
    private List<MsgData> items = new ArrayList<>(16);
    /**
     * Used only to report banner clicks from the click listener.
     */
    private MessagePresenter2 presenter;

    public ActiveFragmentAdapter(Context context, MessagePresenter2 presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * A null list keeps the current items but still triggers a full refresh.
     */
    public void setData(List<MsgData> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends for paging. Nothing removes duplicates, so passing the same page twice shows its
     * rows twice.
     */
    public void addData(List<MsgData> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent, the root layout_ attributes from the row XML are not applied to the
        // inflated view.
        View view = View.inflate(parent.getContext(), R.layout.adapter_active_two, null);
        return new ActiveFragmentAdapter.ActiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder
            , int position) {
        final ActiveViewHolder viewHolder = (ActiveViewHolder) holder;
        final MsgData msgData = items.get(position);
        viewHolder.tvTitle.setText(msgData.getTitle());
        // The top spacer is hidden on every bind, whatever the position.
        viewHolder.mViewTop.setVisibility(View.GONE);
        viewHolder.tvTime.setText(msgData.getTimeZone());
        //需求：调整活动图片的高度，比率 75:32
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivHuodong.getLayoutParams();
        layoutParams.width = AppUtils.getAvailableWidth(context, 0);
        // Integer math truncates: a width of 1080 px gives 1080 * 32 / 75 = 460 px (460.8 rounded
        // down), and 750 px gives exactly 320 px.
        layoutParams.height = layoutParams.width * 32 / 75;
        viewHolder.ivHuodong.setLayoutParams(layoutParams);
        // DATA caches the original downloaded image on disk, not the resized result.
        Glide.with(context).load(msgData.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(viewHolder.ivHuodong);
        // A new listener is set on every bind, and it captures this row's msgData, so recycled
        // holders never act on an earlier item.
        viewHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserData userData = AppPrefs.getUser(context);
                //是否需要登录
                if (msgData.getNeedLogin() == 1 && userData == null) {
                    LoginActivity.start(context, "1");
                } else {
                    // Logged-out users on items that do not need login are reported with an empty
                    // member id.
                    String memberId = "";
                    if (userData != null) {
                        memberId = userData.getId();
                    }
                    // The click is reported even when the item has no link to open.
                    presenter.reportActivityClick(memberId, msgData.getId());
                    String url = msgData.getHttpUrl();
                    if (!TextUtils.isEmpty(url)) {
                        MyWebView.start(context, url, msgData.getTitle());
                    }
                }
            }
        });
        // A special label takes precedence over the activity status. If both are empty, bindStatus
        // is not called and the badge views are hidden.
        try {
            String label = msgData.getSpecialLabel();
            if (!TextUtils.isEmpty(label)) {
                bindStatus(true, label, viewHolder);
            } else {
                String status = msgData.getActivityStatus();
                if (!TextUtils.isEmpty(status)) {
                    bindStatus(false, status, viewHolder);
                } else {
                    // Holders are recycled, so every badge view is hidden here explicitly;
                    // otherwise a badge from an earlier item would stay visible.
                    viewHolder.messageTvAll.setVisibility(View.GONE);
                    viewHolder.messageImgGoing.setVisibility(View.GONE);
                    viewHolder.messageImgOverdue.setVisibility(View.GONE);
                    viewHolder.ivHuodongMask.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // A failure while choosing the badge is only printed. Title, time, image and click
            // listener have already been bound by then.
            e.printStackTrace();
        }
    }

    /**
     * 设置活动状态
     */
    public void bindStatus(boolean isLabel, String status, ActiveViewHolder holder) {
        // Visibility, colour and size are reset on each call because a recycled holder may carry
        // an ended item's white text or a shrunken label.
        holder.messageTvAll.setVisibility(View.VISIBLE);
        holder.messageTvAll.setTextColor(context.getResources().getColor(R.color.red_press));
        // defaultTextSize is in pixels, so it is restored with COMPLEX_UNIT_PX rather than the sp
        // unit the shrink below uses.
        holder.messageTvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
        if (isLabel) {
            if (!TextUtils.isEmpty(status)) {
                holder.messageTvAll.setText(status);
                holder.messageImgGoing.setVisibility(View.VISIBLE);
                holder.messageImgOverdue.setVisibility(View.GONE);
                holder.ivHuodongMask.setVisibility(View.GONE);
                // Labels of four or more characters drop to 10 sp; for example, a 4-character
                // label shrinks, a 3-character one keeps the layout size.
                if (status.length() >= 4) {
                    holder.messageTvAll.setTextSize(10);
                }
            } else {
                LogUtils2.formatMessage("====<活动item name is null");
            }
        } else if ("已结束".equals(status)) {
            holder.messageImgGoing.setVisibility(View.GONE);
            holder.messageImgOverdue.setVisibility(View.VISIBLE);
            holder.ivHuodongMask.setVisibility(View.VISIBLE);
            holder.messageTvAll.setTextColor(context.getResources().getColor(R.color.white));
            holder.messageTvAll.setText(status);
        } else {
            // Any other non-label status shows the ongoing badge with the red text set above.
            holder.messageImgGoing.setVisibility(View.VISIBLE);
            holder.messageImgOverdue.setVisibility(View.GONE);
            holder.ivHuodongMask.setVisibility(View.GONE);
            holder.messageTvAll.setText(status);
        }
    }

    public class ActiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ly_item)
        LinearLayout lyItem;
        @BindView(R.id.iv_huodong)
        RoundCornerImageView ivHuodong;
        @BindView(R.id.iv_huodong_mask)
        ImageView ivHuodongMask;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_top)
        View mViewTop;
        @BindView(R.id.message_img_going)
        LinearLayout messageImgGoing;
        @BindView(R.id.message_img_overdue)
        LinearLayout messageImgOverdue;
        @BindView(R.id.message_tv_all)
        CornerTextView messageTvAll;
        /**
         * Pixel size taken from the layout before any bind, used by bindStatus to undo the 10 sp
         * shrink.
         */
        float defaultTextSize;
        public ActiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read after bind, because messageTvAll is only assigned by the binding.
            defaultTextSize = messageTvAll.getTextSize();
        }

    }
}
