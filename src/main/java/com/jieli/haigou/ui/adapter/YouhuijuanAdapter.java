/*
 * Lists coupons in a RecyclerView and always adds one extra footer row after the last coupon.
 * getItemCount reports one more than the data size, and getItemViewType marks the last position as
 * the footer, so the coupon rows and the footer get different holders. Each coupon row shows its
 * amount, remark, date range, type label and conditions. Tapping a coupon row opens either a
 * routed action or a web page, depending on its delay-pay status. The footer is bound hidden, with
 * a click listener that opens the old-coupon screen.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.okhttp.helper.UrlHelper;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.activity.YouhuijuanOldActivity;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class YouhuijuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<YouhuiTieData> items = new ArrayList<>();
    /**
     * setItems resets the entry for each item index to false.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Used to start activities and web pages from click handlers, so it must be able to start an
     * activity.
     */
    private Context context;

    public YouhuijuanAdapter(Context context) {
        this.context = context;
    }

    private void resetChecked() {
        for (int i = 0; i < items.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    /**
     * A null list keeps the current items, but the map reset and the full redraw still happen.
     */
    public void setItems(List<YouhuiTieData> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        resetChecked();
        notifyDataSetChanged();
    }

    // The last position is the footer
    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so positions 0-2 return 1 (coupon) and position 3 returns 2
        // (footer); with an empty list, position 0 is the footer.
        if (position == (getItemCount() - 1)) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_youhuijuan, parent, false);
                holder = new YouhuijuanAdapter.ViewHolder(itemView);
                break;
            case 2:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_yhj_bottom, parent, false);
                holder = new ViewBottomHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof YouhuijuanAdapter.ViewHolder) {
            YouhuijuanAdapter.ViewHolder viewHolder = (YouhuijuanAdapter.ViewHolder) holder;
            // Safe only because type 1 is never given to the last position, so position stays
            // below items.size().
            YouhuiTieData data = items.get(position);
            Context itemContext = viewHolder.amountView.getContext();
            Typeface typeface = Typeface.createFromAsset(itemContext.getAssets(), "fonts/lcnd.ttf");
            viewHolder.amountView.setTypeface(typeface);
            viewHolder.amountView.setText(AppUtils.formatDecimal(data.getDiscountAmount()));
            viewHolder.remark.setText(data.getRemarks());
            viewHolder.date.setText(DateUtil.formatDotDate(data.getStartDate()) + "-" + DateUtil.formatDotDate(data.getPeriodValidity()));
            String discountType = data.getDiscountType();
            // Type "4" shows the cash-coupon string; every other type, including null, shows the
            // full-reduction string.
            viewHolder.type.setText("4".equals(discountType) ? itemContext.getString(R.string.coupon_type_cash) : itemContext.getString(R.string.coupon_type_full));
            String delayWhere = data.getDelayPayString();
            String productString = data.getClassifyString();
            // Empty or null parts become "", so the detail text always contains the ";" separator,
            // for example "A;" when the product part is empty and ";" when both are empty.
            if (TextUtils.isEmpty(delayWhere)) delayWhere = "";
            if (TextUtils.isEmpty(productString)) productString = "";
            viewHolder.detail.setText(delayWhere + ";" + productString);
            // Captured as finals so the click listener opens the coupon this row was bound to, not
            // whatever the row shows after recycling.
            final String delayPayStatus = data.getDelayPayStatus();
            final String id = data.getId();
            // A new listener is set on each bind and replaces the one from the row's previous use.
            viewHolder.llYouhuijuanUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCoupon(delayPayStatus, id);
                }
            });

        } else if (holder instanceof YouhuijuanAdapter.ViewBottomHolder) {
            ViewBottomHolder viewHolder = (ViewBottomHolder) holder;
            // The footer is always bound hidden; its click listener is set anyway and takes effect
            // only if the view is made visible.
            viewHolder.lv_lishi.setVisibility(View.GONE);
            viewHolder.lv_lishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, YouhuijuanOldActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * A delay-pay status of "1" hands a fixed action JSON to ActionRouter. Any other status,
     * including null, builds a page URL with the common parameters and the coupon id, then opens
     * it in MyWebView.
     */
    private void openCoupon(String delayPayStatus, String id) {
        if ("1".equals(delayPayStatus)) {
            String action = "{\"type\":\"16\"}";
            ActionRouter.handleAction(context, action);
        } else {
            String base_url = "http://app_icon.168.1.11/h5/h5Page/index.html?h5PageTypeCode=54";
            String url = UrlHelper.getInstance().appendCommonParams(base_url, context);
            url = UrlHelper.getInstance().appendQueryParam(url, "id", id);
            MyWebView.start(context, url, "促销专题");
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so this is never below 1.
        return items.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amount)
        TextView amountView;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.detail)
        TextView detail;

        @BindView(R.id.ll_youhuijuan_user)
        LinearLayout llYouhuijuanUser;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewBottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lv_lishi)
        LinearLayout lv_lishi;

        public ViewBottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
