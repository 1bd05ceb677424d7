/*
 * RecyclerView adapter that shows activity messages, each with a full-width banner, a title, a
 * time and a status tag. setData replaces the list and addData appends to it, and both refresh the
 * whole view. onBindViewHolder fills each holder, sizes the banner and chooses the tag style from
 * the status and special label. It also wires a click that checks login, reports the click through
 * the presenter and opens the activity's page. ActiveViewHolder records the tag's original text
 * size so each bind can restore it.
 */
package com.jieli.haigou.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.haigou.R;
import com.jieli.haigou.view.CornerTextView;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.view.RoundCornerImageView;
import com.jieli.haigou.module.home.presenter.ActiveListPresenter;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;
import com.bumptech.glide.request.RequestOptions;

public class ActiveFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps its own list: setData and addData copy items from the caller's list; 16 is
     * only the initial capacity.
     */
    private List<com.jieli.haigou.ui.bean.MsgData> dataList = new ArrayList<>(16);
    private Context context;
    private ActiveListPresenter listener;

    public ActiveFragmentAdapter(Context context, ActiveListPresenter activityListPresener) {
        this.context = context;
        this.listener = activityListPresener;
    }

    public void setData(List<com.jieli.haigou.ui.bean.MsgData> dataList) {
        // A null list leaves the current items in place, although the view is still refreshed.
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void addData(List<com.jieli.haigou.ui.bean.MsgData> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_active_two, null);
        return new ActiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ActiveViewHolder viewHolder = (ActiveViewHolder) holder;
        final com.jieli.haigou.ui.bean.MsgData item = dataList.get(position);

        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.mViewTop.setVisibility(View.GONE);
        viewHolder.tvTime.setText(item.getTimeZone());
        // Visibility, colour and size are reset on every bind because holders are reused; the size
        // reset undoes the shrink to 10 applied for a long special label.
        viewHolder.messageTvAll.setVisibility(View.VISIBLE);
        viewHolder.messageTvAll.setTextColor(context.getResources().getColor(R.color.red_press));
        viewHolder.messageTvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTextSize);
        //设置图片宽度，充满屏幕
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ivHuodong.getLayoutParams();
        // The height keeps a 75:32 ratio to the width, e.g. a width of 1080 px gives 1080*32/75 =
        // 460 px after integer division.
        params.width = AppUtils.getAvailableWidth(context, 0);
        params.height = params.width * 32 / 75;
        viewHolder.ivHuodong.setLayoutParams(params);
        // DATA caches the original downloaded image data on disk.
        Glide.with(context).load(item.getImgUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(viewHolder.ivHuodong);

        viewHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserData userBean = AppPrefs.getUser(context);
                // Only items with needLogin equal to 1 require a saved user; otherwise the click
                // is reported with an empty user id when nobody is logged in.
                if (item.getNeedLogin() == 1 && userBean == null) {
                    LoginActivity.start(context, "1");
                } else {
                    String userId = userBean == null ? "" : userBean.getId();
                    listener.reportActiveClick(userId , item.getId());
                    // Ended activities ("已结束") are still reported but open no page; an empty URL
                    // also opens nothing.
                    if (!StringUtils.isEquals("已结束",item.getActivityStatus())) {
                        String url = item.getHttpUrl();
                        if (StringUtils.isNotEmpty(url))
                            MyWebView.start(context, url, item.getTitle());
                    }

                }
            }
        });

        String statusText = item.getActivityStatus();
        // Order of precedence: an ended status shows the overdue badge and the mask with white
        // text; otherwise a non-empty special label replaces the status text; otherwise the status
        // itself is shown with the ongoing badge.
        if (!TextUtils.isEmpty(statusText)) {//状态不为空时设置状态标签
            if (StringUtils.isEquals("已结束", statusText)) {
                viewHolder.messageImgGoing.setVisibility(View.GONE);
                viewHolder.messageImgOverdue.setVisibility(View.VISIBLE);
                viewHolder.ivHuodongMask.setVisibility(View.VISIBLE);
                viewHolder.messageTvAll.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.messageTvAll.setText(statusText);
            } else if (!TextUtils.isEmpty(item.getSpecialLabel())) {
                viewHolder.messageTvAll.setText(item.getSpecialLabel());
                viewHolder.messageImgGoing.setVisibility(View.VISIBLE);
                viewHolder.messageImgOverdue.setVisibility(View.GONE);
                viewHolder.ivHuodongMask.setVisibility(View.GONE);

                // Labels of four or more characters drop to size 10, which setTextSize(float)
                // reads as sp.
                if (item.getSpecialLabel().length() >= 4) {
                    viewHolder.messageTvAll.setTextSize(10);
                }
            } else {
                viewHolder.messageTvAll.setText(statusText);
                viewHolder.messageImgGoing.setVisibility(View.VISIBLE);
                viewHolder.messageImgOverdue.setVisibility(View.GONE);
                viewHolder.ivHuodongMask.setVisibility(View.GONE);
            }
        } else {
            // With no status, both badges and the mask are hidden and the text is cleared.
            viewHolder.messageTvAll.setText("");
            viewHolder.messageImgGoing.setVisibility(View.GONE);
            viewHolder.messageImgOverdue.setVisibility(View.GONE);
            viewHolder.ivHuodongMask.setVisibility(View.GONE);
        }

    }

    public class ActiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_huodong)
        RoundCornerImageView ivHuodong;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.ly_item)
        LinearLayout lyItem;

        @BindView(R.id.view_top)
        View mViewTop;

        @BindView(R.id.message_img_going)
        LinearLayout messageImgGoing;
        @BindView(R.id.message_img_overdue)
        LinearLayout messageImgOverdue;
        @BindView(R.id.message_tv_all)
        CornerTextView messageTvAll;
        @BindView(R.id.iv_huodong_mask)
        ImageView ivHuodongMask;

        /**
         * The tag's text size in pixels as inflated, restored with COMPLEX_UNIT_PX on each bind.
         */
        float defaultTextSize;

        public ActiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultTextSize = messageTvAll.getTextSize();
        }
    }

    /**
     * 设置进行中的状态文字和图标
     */
    public void setStatusText(boolean isGoing, String statusText, ActiveViewHolder viewHolder){
        // Applies the same ongoing-style tag as the special-label branch of onBindViewHolder;
        // statusText must be non-null because its length is read.
        viewHolder.messageTvAll.setText(statusText);
        viewHolder.messageImgGoing.setVisibility(View.VISIBLE);
        viewHolder.messageImgOverdue.setVisibility(View.GONE);
        viewHolder.ivHuodongMask.setVisibility(View.GONE);

        if (statusText.length() >= 4){
            viewHolder.messageTvAll.setTextSize(10);
        }
    }

    /**
     * 获取字符串长度，中文算2 , 英文和数字算1
     */
    public static int getStringWidth(String value) {
        // Each character from U+0391 to U+FFE5 counts 2 and any other counts 1, e.g. "ab" plus one
        // Chinese character gives 1+1+2 = 4; a null value throws.
        int valueLength = 0;
        String chinese = "[\u0391-\uFFE5]";
        for (int i = 0; i < value.length(); i++) {
            if (value.substring(i, i + 1).matches(chinese)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

}
