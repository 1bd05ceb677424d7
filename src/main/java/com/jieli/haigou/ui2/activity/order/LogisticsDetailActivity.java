/*
 * Shows the logistics track of one order. The order number from the Intent is sent to
 * ApiRequests.queryTrackInfo, and a successful reply's track list goes into TrackAdapter, which
 * draws each event as a timeline row. trackCount is set from the same reply and shared with the
 * adapter, so each row knows whether it is first or last and draws its connecting lines to match.
 * The header shows the tracking number from that reply.
 */
package com.jieli.haigou.ui2.activity.order;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.CommonActivity;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.base.TitleBar;
import com.jieli.haigou.okhttp.bean.OrderDetailModel;
import com.jieli.haigou.okhttp.callback.StringCallback;

import java.util.List;

public class LogisticsDetailActivity extends CommonActivity {
    Context context;

    String orderId;//订单号
    TrackAdapter adapter;
    List<OrderDetailModel.DataBean.TrackInfoBean> trackInfos;
    /**
     * Size of the last accepted track list. convert reads it, so it must be updated before
     * setNewData rebinds the rows.
     */
    int trackCount;

    /**
     * 是否使用沉浸式状态栏
     * @return boolean
     */
    @Override
    protected boolean useImmersionBar(){
        return true;
    }

    @Override
    protected boolean isStatusBarTinted(){
        return true;
    }

    @BindView(R.id.tv_logistcs_detal_title)
    TextView tvLogistcsDetalTitle;

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    public void initViews() {
        context = this;
        setStatusBarMode(1);//修改状态栏
        TitleBar.getInstance().show(this, "物流详情");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The order number goes under the "orderId" extra, which is what initListeners reads.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("orderId", orderNo);
        context.startActivity(intent);
    }

    @Override
    public void initListeners() {
        //获取订单号
        orderId = getIntent().getStringExtra("orderId");

        //查询物流
        requestTrackInfo();

    }

    private void requestTrackInfo() {
        // Any failed step returns early and leaves the previous title and list in place: no model,
        // a code other than AppConfig.successCode, no data, or no track list. An empty list still
        // proceeds and updates the title.
        ApiRequests.queryTrackInfo(orderId, new StringCallback() {
            @Override
            public void onSuccess(String result, int id) {
                OrderDetailModel model = JsonParser.parse(result, OrderDetailModel.class);
                if (model ==null) return;
                if (!AppConfig.successCode.equals(model.getCode())) return;
                OrderDetailModel.DataBean data = model.getData();
                if (data == null) return;
                trackInfos = data.getTrackInfo();
                if (trackInfos ==null) return;
                // trackCount is updated before setNewData so that convert sees the new size; for
                // example, with a list of 3 the lower line is hidden on row 2.
                trackCount = trackInfos.size();
                String trackNo = data.getTrackNo();
                if (!trackInfos.isEmpty()) {
                    trackInfos.get(0).getOperator();
                }
                // The header text is built from data.getTrackNo(); a null value appears as the
                // text "null".
                tvLogistcsDetalTitle.setText("订单号:   " + trackNo);
                adapter.setNewData(trackInfos);
            }
        });
    }

    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(manager);
        // trackInfos is null until a reply arrives, which the @Nullable constructor parameter
        // allows; rows appear only after setNewData.
        adapter = new TrackAdapter(R.layout.item_logistics_detail, trackInfos);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * An inner, non-static class, so that convert can read the activity's trackCount.
     */
    public class TrackAdapter extends BaseQuickAdapter<OrderDetailModel.DataBean.TrackInfoBean, BaseViewHolder> {
        public TrackAdapter(int layoutResId, @Nullable List<OrderDetailModel.DataBean.TrackInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailModel.DataBean.TrackInfoBean item) {
            // Row 0 gets the selected icon and no upper line, and it has a lower line only if more
            // rows follow. Every other row gets both lines and the unselected icon, except that
            // the last row loses its lower line. Example: with trackCount 3, row 0 has only the
            // lower line, row 1 has both lines and row 2 has only the upper line; with a single
            // row, no lines are shown.
            int position = helper.getAdapterPosition();
            if (position ==0) {
                helper.setVisible(R.id.v_line1, false);
                helper.setVisible(R.id.v_line2, trackCount > 1);
                helper.setVisible(R.id.iv_unselect, false);
                helper.setVisible(R.id.iv_select, true);

            } else {
                helper.setVisible(R.id.v_line1, true);
                helper.setVisible(R.id.v_line2, true);
                helper.setVisible(R.id.iv_unselect, true);
                helper.setVisible(R.id.iv_select, false);
                if (position==(trackCount-1)) {//最后一个不显示下方的线
                    helper.setVisible(R.id.v_line2, false);
                }
            }


            if (trackCount ==1) {//如果只有一个

            }
            // Each row shows the event content and its message time as given.
            helper.setText(R.id.tv_name, item.getContent());
            helper.setText(R.id.tv_time, item.getMsgTime());

        }
    }
}
