/*
 * Lists promotional activity messages as full-width banners with a title, a time and a status
 * label, and handles taps on them. The caller's list is used directly as the data.
 * onBindViewHolder sizes and loads the banner and wires the tap to a login check, a click report
 * through the presenter and an optional web page. It then chooses the label through
 * setActivityLabel, which must reset every label view each time because holders are reused.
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

import java.util.List;

public class MessageHDAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter holds the caller's list by reference from the constructor, so rows follow any
     * changes the caller makes to that list once the caller notifies the adapter.
     */
    private List<MsgData> msgList;
    private Context context;
    private MessagePresenter2 clickReporter;

    public MessageHDAdapter(Context context, List<MsgData> msgList, MessagePresenter2 clickReporter) {
        this.context = context;
        this.msgList = msgList;
        this.clickReporter = clickReporter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_xiaoxi_huodong, null);
        return new BorrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        BorrowViewHolder borrowHolder = (BorrowViewHolder) holder;
        final MsgData item = msgList.get(position);

        borrowHolder.tvTitle.setText(item.getTitle());
        borrowHolder.mViewTop.setVisibility(View.GONE);
        borrowHolder.tvTime.setText(item.getTimeZone());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) borrowHolder.ivHuodong.getLayoutParams();
        int width = AppUtils.getAvailableWidth(context ,0);
        params.width = width;
        // The 32/75 ratio keeps the 750 by 320 banner shape. Multiplying before dividing keeps
        // precision: for example, width 1080 gives 34560 / 75, which is 460 after integer
        // truncation.
        params.height = width * 32/75 ; //图片规格是750*320
        borrowHolder.ivHuodong.setLayoutParams(params);

        // DiskCacheStrategy.DATA caches the downloaded original instead of the resized result.
        Glide.with(context)
                .load(item.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(borrowHolder.ivHuodong);

        borrowHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserData userData = AppPrefs.getUser(MessageHDAdapter.this.context);
                // Only messages with needLogin set to 1 are blocked for guests. Any other value
                // lets a guest through, with an empty user id in the report.
                if(item.getNeedLogin() == 1 && userData == null){//1：需要登陆跳转登录界面
                    LoginActivity.start(MessageHDAdapter.this.context, "1");
                }else{
                    String userId = "";
                    if(userData != null){
                        userId = userData.getId();
                    }
                    // The click is reported before the web page opens, and it is reported even
                    // when the message has no URL.
                    clickReporter.reportActivityClick(userId, item.getId());
                    String url = item.getHttpUrl();
                    if(!TextUtils.isEmpty(url)){
                        MyWebView.start(MessageHDAdapter.this.context, url, item.getTitle());
                    }
                }
            }
        });

        // Any exception while choosing the label is printed and dropped, so the row still shows
        // with whatever label state it already had.
        try{
            // A special label wins over the activity status. When both are empty, the label views
            // are hidden.
            String specialLabel = item.getSpecialLabel ();

            if( !TextUtils.isEmpty(specialLabel)){ //根据活动专享sign来展示
                setActivityLabel(true, specialLabel, borrowHolder);
            }else {
                String activityStatus = item.getActivityStatus();
                if (!TextUtils.isEmpty(activityStatus)) { //根据活动状态展示
                    setActivityLabel(false, activityStatus, borrowHolder);
                } else {
                    // All four label views are hidden here, so a recycled row does not keep a
                    // label from an earlier message.
                    borrowHolder.messageTvAll.setVisibility(View.GONE);
                    borrowHolder.messageImgGoing.setVisibility(View.GONE);
                    borrowHolder.messageImgOverdue.setVisibility(View.GONE);
                    borrowHolder.ivHuodongMask.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace ();
        }

    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    public void setActivityLabel (boolean isSpecial, String name, BorrowViewHolder holder){
        // Visibility, size and color are reset first, because a reused holder may still carry the
        // white color of an ended row or the 10sp size of a long special label.
        holder.messageTvAll.setVisibility(View.VISIBLE);
        // labelTextSize is in pixels, read from the layout when the holder was made, so
        // COMPLEX_UNIT_PX restores the original size exactly.
        holder.messageTvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.labelTextSize);
        holder.messageTvAll.setTextColor(context.getResources().getColor(R.color.red_press));
        if(isSpecial){ //isSpecial 有 专属
            if(!TextUtils.isEmpty(name)){
                holder.messageTvAll.setText(name);
                holder.messageImgGoing.setVisibility(View.VISIBLE);
                holder.messageImgOverdue.setVisibility(View.GONE);
                holder.ivHuodongMask.setVisibility(View.GONE);
                // Labels of four or more characters drop to 10sp so they fit. For example, a
                // three-character label keeps labelTextSize.
                if(name.length() >=4 ){
                    holder.messageTvAll.setTextSize(10);
                }
            }else {
                // onBindViewHolder calls this branch only with a non-empty label, so only other
                // callers can reach this log path.
                LogUtils2.formatMessage("====<活动item name is null");
            }
        }else{
            // Only the exact ended-status string shows the overdue badge, the mask and white text.
            // Any other status counts as ongoing.
            if ("已结束".equals(name)){ //已结束
                holder.messageImgGoing.setVisibility(View.GONE);
                holder.messageImgOverdue.setVisibility(View.VISIBLE);
                holder.ivHuodongMask.setVisibility(View.VISIBLE);
                holder.messageTvAll.setTextColor(context.getResources().getColor(R.color.white));
                holder.messageTvAll.setText(name);
            }else {
                holder.messageImgGoing.setVisibility(View.VISIBLE);
                holder.messageImgOverdue.setVisibility(View.GONE);
                holder.ivHuodongMask.setVisibility(View.GONE);
                holder.messageTvAll.setText(name);
            }
        }
    }

    public class BorrowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_huodong)
        RoundCornerImageView ivHuodong;
        @BindView(R.id.iv_huodong_mask)
        ImageView ivHuodongMask;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.message_tv_all)
        CornerTextView messageTvAll;
        @BindView(R.id.message_img_going)
        LinearLayout messageImgGoing;
        @BindView(R.id.message_img_overdue)
        LinearLayout messageImgOverdue;
        @BindView(R.id.ly_item)
        LinearLayout lyItem;
        @BindView(R.id.view_top)
        View mViewTop;
        /**
         * The original label text size in pixels, captured once in the constructor so that
         * setActivityLabel can undo a 10sp shrink when the holder is reused.
         */
        float labelTextSize;

        public BorrowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            labelTextSize = messageTvAll.getTextSize();
        }
    }

}
