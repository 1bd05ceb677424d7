/*
 * Shows an after-sale timeline for one order, built only from Intent extras passed by the detail
 * screen: the order id, a status string and up to four time strings. initData turns the status
 * into up to three rows, newest first, with only the newest marked selected. It then gives the
 * list to a new AfterSaleRecordAdapter on the RecyclerView. No network call is made here.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui2.adapter.AfterSaleRecordAdapter;
import com.jieli.haigou.okhttp.bean.AfterSaleRecordModel;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;
import com.jieli.haigou.util.AppPrefs;

/**
 * 售后记录
 */
public class AfterSaleRecordActivity extends BaseActivity {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    /**
     * records starts null. initData() fills it and hands it to a new adapter, replacing the one
     * created in initViews().
     */
    private List<AfterSaleRecordModel> records;
    private AfterSaleRecordAdapter recordAdapter;
    Context context;
    private UserData user;
    /**
     * Both defaults are overwritten in initData by getStringExtra, which gives null for a missing
     * extra.
     */
    private String orderId = "";
    private String status = "";
    private String applyTime;
    private String failTime;
    private String returnGoodTime;
    private String returnMoneyTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_record;
    }

    protected boolean useEventBus() {
        return true;
    }
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {

    }

    @Override
    public void initViews() {
        context = this;
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("售后记录");
        // A vertical LinearLayoutManager shows the rows as a single top-to-bottom list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter created here is later replaced in initData, so anything set on this instance
        // does not carry over.
        recordAdapter = new AfterSaleRecordAdapter(R.layout.item_logistics_detail, records);
        mRecyclerView.setAdapter(recordAdapter);
    }

    @Override
    public void initData() {
        records = new ArrayList<>();
        // user is read from AppPrefs but nothing in this class uses it afterwards.
        user = AppPrefs.getUser(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        status = intent.getStringExtra("status");
        applyTime = intent.getStringExtra("applyTime");
        failTime = intent.getStringExtra("failTime");
        returnGoodTime = intent.getStringExtra("returnGoodTime");
        returnMoneyTime = intent.getStringExtra("returnMoneyTime");

        tvOrderNo.setText(orderId);
        // Rows go newest first, with only the first selected. For example, status "5" gives three
        // rows: refunded (selected), returned goods, then applied; statuses 1 and 2 give one
        // applied row.
        if ("1".equals(status) || "2".equals(status)) {
            //status = 1 or 2     申请售后      仅展示一条时间为 :   apply_time  申请售后
            AfterSaleRecordModel record3 = new AfterSaleRecordModel();
            record3.setTime(applyTime);
            record3.setAfterSaleState("申请售后");
            record3.setSelect(true);
            records.add(record3);
        } else if ("3".equals(status)) {
            //status = 3  售后失败   显示时间为 :  fail_time     申请售后    显示时间为 :   apply_time
            AfterSaleRecordModel record3 = new AfterSaleRecordModel();
            record3.setTime(failTime);
            record3.setSelect(true);
            record3.setAfterSaleState("售后失败");
            records.add(record3);

            AfterSaleRecordModel record1 = new AfterSaleRecordModel();
            record1.setTime(applyTime);
            record1.setSelect(false);
            record1.setAfterSaleState("申请售后");
            records.add(record1);
        } else if ("4".equals(status)) {
            //status = 4     已退货   显示时间为 : return_good_time    申请售后    显示时间为 : apply_time
            AfterSaleRecordModel record3 = new AfterSaleRecordModel();
            record3.setTime(returnGoodTime);
            record3.setSelect(true);
            record3.setAfterSaleState("已退货");
            records.add(record3);

            AfterSaleRecordModel record1 = new AfterSaleRecordModel();
            record1.setTime(applyTime);
            record1.setSelect(false);
            record1.setAfterSaleState("申请售后");
            records.add(record1);
        } else if ("5".equals(status)) {
            //status = 5     已退款  显示时间为 :   return_money_time    已退货    显示时间为 : return_good_time        申请售后     显示时间为 : apply_time
            AfterSaleRecordModel record3 = new AfterSaleRecordModel();
            record3.setTime(returnMoneyTime);
            record3.setSelect(true);
            record3.setAfterSaleState("已退款");
            records.add(record3);

            AfterSaleRecordModel record2 = new AfterSaleRecordModel();
            record2.setTime(returnGoodTime);
            record2.setSelect(false);
            record2.setAfterSaleState("已退货");
            records.add(record2);

            AfterSaleRecordModel record1 = new AfterSaleRecordModel();
            record1.setTime(applyTime);
            record1.setSelect(false);
            record1.setAfterSaleState("申请售后");
            records.add(record1);
        }
        // Any status outside 1 to 5, including null, leaves records empty, so the list shows no
        // rows.
        recordAdapter = new AfterSaleRecordAdapter(R.layout.item_logistics_detail, records);
        mRecyclerView.setAdapter(recordAdapter);
    }

    @OnClick({R.id.left_image})
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isValidClick rejects for the back image's id are ignored.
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
}
