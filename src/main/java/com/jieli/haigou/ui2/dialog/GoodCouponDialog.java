/*
 * Shows a dialog with two coupon lists, one with rows offered for claiming and one with rows shown
 * as claimed, plus a close icon and an OK button that both dismiss it. The constructor inflates
 * the layout, binds views with ButterKnife and gives each RecyclerView its own adapter.
 * loadCoupons later hands both adapters one coupon list. Both adapters are inner classes that read
 * the dialog's context and typeface fields while binding rows.
 */
package com.jieli.haigou.ui2.dialog;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodCouponDialog extends BaseDialog {
    @BindView(R.id.rv_good_coupn)
    RecyclerView rvGoodCoupn;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_good_uncoupn)
    RecyclerView rvGoodUncoupn;
    /**
     * Feeds rvGoodCoupn with received set to false, so its rows use the unclaimed layout and
     * label; uncouponAdapter feeds rvGoodUncoupn with received set to true.
     */
    private GoodCouponAdapter couponAdapter;
    private GoodCouponAdapter uncouponAdapter;
    private Context context;
    /**
     * Loaded from the app assets at the end of the constructor and applied to every price view
     * that either adapter binds.
     */
    private Typeface typeface;

    // fills both lists with the same placeholder coupons
    public void loadCoupons(){
        // Four separate entries with identical values are built. The one list object is then
        // shared by both adapters, because setCoupons keeps the reference rather than copying it.
        List<YouhuiTieData> coupons = new ArrayList<>();
        for (int i = 0;i<4;i++){
            YouhuiTieData data = new YouhuiTieData();
            data.setDiscountAmount("30");
            data.setApplyType("0");
            data.setRemarks("满200元可用");
            data.setStartDate("1522657898000");
            data.setPeriodValidity("1522657898000");
            coupons.add(data);
        }

        couponAdapter.setCoupons(coupons);
        uncouponAdapter.setCoupons(coupons);
    }

    public GoodCouponDialog(Context context) {
        super(context, R.style.GoodDialog);
        setWidthPercent(100);
        setMaxHeightPercent(100);
        setCancelable(true);
        this.context = context;
        setWindowHeight(-2);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_good_coupon, null);
        // Binding must come before the RecyclerView calls below, since it is what assigns
        // rvGoodCoupn and rvGoodUncoupn; before it they are null.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        // Vertical scrolling is switched off for each list's layout manager, so a drag inside
        // either RecyclerView does not scroll it.
        LinearLayoutManager couponlayoutManager = new LinearLayoutManager(this.context,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvGoodCoupn.setLayoutManager(couponlayoutManager);
        LinearLayoutManager uncouponlayoutManager = new LinearLayoutManager(this.context,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvGoodUncoupn.setLayoutManager(uncouponlayoutManager);
        couponAdapter = new GoodCouponAdapter(false);
        uncouponAdapter = new GoodCouponAdapter(true);
        rvGoodCoupn.setAdapter(couponAdapter);
        rvGoodUncoupn.setAdapter(uncouponAdapter);
        // The typeface is assigned after the adapters are attached. This is harmless because both
        // adapters start with an empty list, so no row is bound before this line.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/lcnd.ttf");

    }

    /**
     * Clicks on the close icon and on the OK button both arrive here, and either one only
     * dismisses the dialog; the clicked view is not inspected.
     */
    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        dismiss();
    }

    class GoodCouponAdapter extends RecyclerView.Adapter<GoodCouponAdapter.GoodCouponViewHolder> {
        private List<YouhuiTieData> coupons = new ArrayList<>();
        /**
         * Chooses both the row layout in onCreateViewHolder and the button label in
         * onBindViewHolder; it is fixed when the adapter is constructed.
         */
        private boolean received;

        public GoodCouponAdapter(boolean received) {
            this.received = received;
        }

        public void setCoupons(List<YouhuiTieData> coupons) {
            // Keeps the caller's list itself, not a copy. A null list would make getItemCount
            // throw on the next layout pass.
            this.coupons = coupons;
            notifyDataSetChanged();
        }

        @Override
        public GoodCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            // Unclaimed rows inflate adapter_youhuijuan and claimed rows inflate
            // adapter_youhuijuan_old. Both layouts need every id the holder binds, or creating the
            // holder fails.
            if (!received){
                itemView = View.inflate(parent.getContext(), R.layout.adapter_youhuijuan, null);
            }else{
                itemView = View.inflate(parent.getContext(), R.layout.adapter_youhuijuan_old, null);
            }
            return new GoodCouponViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(GoodCouponViewHolder holder, int position) {
            YouhuiTieData youhuiTieData = coupons.get(position);
            // The price text is AppUtils.formatDecimal applied to the discount amount, drawn in
            // the dialog's shared typeface.
            holder.tvPrice.setText(AppUtils.formatDecimal(youhuiTieData.getDiscountAmount()));
            holder.tvPrice.setTypeface(typeface);
            holder.tvPriceTag.setText(youhuiTieData.getRemarks());
            // The validity range joins the formatted start date and the formatted end date with a
            // hyphen.
            holder.tvTime.setText(DateUtil.formatDotDate(youhuiTieData.getStartDate()) + "-" + DateUtil.formatDotDate(youhuiTieData.getPeriodValidity()));
            // Only an applyType of exactly "0" picks the resell label; any other value, null
            // included, picks the shop label.
            holder.tvSubtitle.setText("0".equals(youhuiTieData.getApplyType()) ? context.getString(R.string.coupon_type_resell) : context.getString(R.string.coupon_type_shop));
            // The button text depends only on the adapter's received flag, never on the coupon's
            // own fields.
            if (!received) {
                holder.tvSure.setText("领取");
            } else {
                holder.tvSure.setText("已领取");
            }
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }

        class GoodCouponViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.type)
            TextView type;
            @BindView(R.id.amount)
            TextView tvPrice;
            @BindView(R.id.remark)
            TextView tvPriceTag;
            @BindView(R.id.detail)
            TextView tvSubtitle;
            @BindView(R.id.date)
            TextView tvTime;
            @BindView(R.id.tv_show)
            TextView tvSure;

            public GoodCouponViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
