/*
 * Shows the shipment tracking history for one order as a vertical timeline. start puts the order
 * id into the launching Intent, and initData reads it back and calls loadTrackInfo, which fetches
 * on an IO thread and delivers on the main thread. A successful response sets the header with the
 * tracking number, stores the entry count in itemCount and hands the list to TrackInfoAdapter. The
 * adapter's convert reads itemCount to decide which connector lines and icons each row shows. The
 * subscription is kept so onDestroy can cancel a request that is still running.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observer;
import rx.Subscription;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.network.api.ApiClient;
import com.jieli.haigou.okhttp.bean.OrderDetailModel;
import com.jieli.haigou.util.ClickUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 物流详情
 */

public class LogisticsDetailActivity extends BaseActivity {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    Context mContext;
    /**
     * Set once in initData from the "orderId" extra; it is null when the activity is started
     * without that extra, and the request is still sent with it.
     */
    String orderId;
    /**
     * Size of the last loaded track list. It must be set before setNewData, because convert
     * compares row positions against it to find the last row.
     */
    int itemCount;
    TrackInfoAdapter trackInfoAdapter;
    List<OrderDetailModel.DataBean.TrackInfoBean> trackInfoList;
    private Subscription trackSubscription;


    @BindView(R.id.tv_logistcs_detal_title)
    TextView tvLogistcsDetalTitle;


    /**
     * The extra key here must match the one initData reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }


    @Override
    public void attachPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    public void initViews() {
        mContext = this;
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("物流详情");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        mRecyclerView.setLayoutManager(manager);


        // trackInfoList is still null at this point; rows appear only after loadTrackInfo passes
        // the fetched list through setNewData.
        trackInfoAdapter = new TrackInfoAdapter
                (R.layout.item_logistics_detail, trackInfoList);

        mRecyclerView.setAdapter(trackInfoAdapter);


    }

    @Override
    public void initData() {
        orderId = this.getIntent().getStringExtra("orderId");
        //请求数据。
        loadTrackInfo();
    }

    protected boolean useEventBus() {
        return true;
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }


    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a late response from reaching handleTrackInfo
        // and writing into views of a destroyed screen.
        if (trackSubscription != null && !trackSubscription.isUnsubscribed()) {
            trackSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    @OnClick(R.id.left_image)
    public void onViewClicked(View view) {
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;

            default:
                break;
        }
    }

    public class TrackInfoAdapter extends
            BaseQuickAdapter<OrderDetailModel.DataBean.TrackInfoBean,
                    BaseViewHolder> {

        public TrackInfoAdapter(int layoutResId, @Nullable
                List<OrderDetailModel.DataBean.TrackInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailModel.DataBean.TrackInfoBean item) {


            // Styling depends only on the row's position. Example with itemCount 3: row 0 hides
            // v_line1 and shows v_line2 and the selected icon; row 1 shows both lines and the
            // unselected icon; row 2 does the same but then hides v_line2. With itemCount 1, row 0
            // hides both lines.
            int index = helper.getAdapterPosition();

            // 第一条高亮且隐藏上方连线，最后一条隐藏下方连线
            if (index == 0) {
                helper.setVisible(R.id.v_line1, false);
                helper.setVisible(R.id.v_line2, itemCount > 1);
                helper.setVisible(R.id.iv_unselect, false);
                helper.setVisible(R.id.iv_select, true);
            } else {
                helper.setVisible(R.id.v_line1, true);
                helper.setVisible(R.id.v_line2, true);
                helper.setVisible(R.id.iv_unselect, true);
                helper.setVisible(R.id.iv_select, false);
                // This is only reached for index > 0; a one-entry list is handled by the first
                // branch.
                if (index == itemCount - 1) {
                    helper.setVisible(R.id.v_line2, false);
                }
            }

            helper.setText(R.id.tv_name, item.getContent());
            helper.setText(R.id.tv_time, item.getMsgTime());

        }
    }


    private void loadTrackInfo() {


        // Runs the request on the IO scheduler and calls back on the main thread, because
        // handleTrackInfo touches views. Errors are only reported to CrashReport; the list stays
        // as it was and the user sees nothing.
        trackSubscription = ApiClient.getInstance().getTrackInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The stream is typed as Object, so each item is cast, and an item of any
                        // other type throws ClassCastException here.
                        handleTrackInfo((OrderDetailModel) o);
                    }

                    public void handleTrackInfo(OrderDetailModel trackInfoData) {
                        // A null at any level or a non-success code leaves the screen unchanged.
                        // Only a non-null track list updates the header, itemCount and the adapter
                        // together.
                        if (trackInfoData != null && AppConstants.SUCCESS_CODE
                                .equals(trackInfoData.getCode())) {
                            OrderDetailModel.DataBean dataBean = trackInfoData.getData();
                            if (dataBean != null) {
                                trackInfoList = dataBean.getTrackInfo();
                                if (trackInfoList != null) {
                                    itemCount = trackInfoList.size();
                                    String trackNo = dataBean.getTrackNo();
                                    // trackNo is concatenated as is, so a null tracking number
                                    // shows as the text "null" after the label.
                                    tvLogistcsDetalTitle.setText("订单号:" + "   " + trackNo);

                                    trackInfoAdapter.setNewData(trackInfoList);
                                }
                            }
                        }
                    }
                });
    }

}
