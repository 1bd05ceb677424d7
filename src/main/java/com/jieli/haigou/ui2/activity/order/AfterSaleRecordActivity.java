/*
 * Shows an after-sale timeline for one order built entirely from Intent extras, with no network
 * request. AfterSaleDetailActivity passes the order id, a status code and four time strings.
 * initListeners turns the status into zero to three AfterSaleRecordModel entries, latest stage
 * first, marks only the first entry selected, and hands them to the adapter that initData attached
 * to the RecyclerView.
 */
package com.jieli.haigou.ui2.activity.order;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jieli.haigou.R;
import com.jieli.haigou.okhttp.base.CommonActivity;
import com.jieli.haigou.okhttp.base.TitleBar;
import com.jieli.haigou.okhttp.bean.AfterSaleRecordModel;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui2.adapter.AfterSaleRecordAdapter;
import com.jieli.haigou.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleRecordActivity extends CommonActivity {
    Context context;

    /**
     * These defaults are overwritten by getStringExtra, which returns null for a missing extra, so
     * they do not guarantee non-null values.
     */
    private String orderId = "";//订单号
    private String status = "";//状态码
    private String applyTime;
    private String failTime;
    private String returnGoodTime;
    private String returnMoneyTime;

    private UserData userData;

    /**
     * 是否使用沉浸式状态栏
     */
    @Override
    protected boolean useImmersionBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarTinted() {
        return true;
    }

    /**
     * Created and filled in initListeners. initData passes the field to the adapter in whatever
     * state it has at that moment.
     */
    private List<AfterSaleRecordModel> records;
    private AfterSaleRecordAdapter recordAdapter;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_record;
    }

    @Override
    public void initViews() {
        context = this;
        setStatusBarMode(1);//修改状态栏
        TitleBar.getInstance().show(this, "售后记录");

    }

    @Override
    public void initData() {
        //1.设置数据
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(manager);
        // Reuses the row layout of the logistics screen, item_logistics_detail.
        recordAdapter = new AfterSaleRecordAdapter(R.layout.item_logistics_detail, records);
        mRecyclerView.setAdapter(recordAdapter);
    }

    @Override
    public void initListeners() {
        records = new ArrayList<>();
        userData = AppPrefs.getUser(this);

        //获取订单号
        orderId = getIntent().getStringExtra("orderId");
        status = getIntent().getStringExtra("status");
        applyTime = getIntent().getStringExtra("applyTime");
        failTime = getIntent().getStringExtra("failTime");
        returnGoodTime = getIntent().getStringExtra("returnGoodTime");
        returnMoneyTime = getIntent().getStringExtra("returnMoneyTime");

        tvOrderNo.setText(orderId);

        // Statuses 1 and 2 give one entry, 3 and 4 give two, and 5 gives three. Any other value,
        // including null, leaves the list empty, so only the order number is shown.
        if ("1".equals(status) || "2".equals(status)) {//售后处理中，自己加个申请售后
            AfterSaleRecordModel model = new AfterSaleRecordModel();
            model.setTime(applyTime);
            model.setAfterSaleState("申请售后");
            // Only the first entry added in each branch gets setSelect(true); the older stages are
            // added with false.
            model.setSelect(true);
            records.add(model);
        } else if ("3".equals(status)) {//售后失败
            AfterSaleRecordModel model = new AfterSaleRecordModel();
            model.setTime(failTime);
            model.setSelect(true);
            model.setAfterSaleState("售后失败");
            records.add(model);

            AfterSaleRecordModel model2 = new AfterSaleRecordModel();
            model2.setTime(applyTime);
            model2.setSelect(false);
            model2.setAfterSaleState("申请售后");
            records.add(model2);

        } else if ("4".equals(status)) {//退款中
            AfterSaleRecordModel model = new AfterSaleRecordModel();
            model.setTime(returnGoodTime);
            model.setSelect(true);
            model.setAfterSaleState("已退货");
            records.add(model);

            AfterSaleRecordModel model2 = new AfterSaleRecordModel();
            model2.setTime(applyTime);
            model2.setSelect(false);
            model2.setAfterSaleState("申请售后");
            records.add(model2);

        } else if ("5".equals(status)) {//已退款
            AfterSaleRecordModel model = new AfterSaleRecordModel();
            model.setTime(returnMoneyTime);
            model.setSelect(true);
            model.setAfterSaleState("已退款");
            records.add(model);

            // The order is refund, return, then application, so the latest stage sits at the top;
            // model3 is added second despite its name.
            AfterSaleRecordModel model3 = new AfterSaleRecordModel();
            model3.setTime(returnGoodTime);
            model3.setSelect(false);
            model3.setAfterSaleState("已退货");
            records.add(model3);

            AfterSaleRecordModel model2 = new AfterSaleRecordModel();
            model2.setTime(applyTime);
            model2.setSelect(false);
            model2.setAfterSaleState("申请售后");
            records.add(model2);

        }
        // initData made the adapter before this list existed (CommonActivity runs it first).
        recordAdapter.setNewData(records);
    }
}
