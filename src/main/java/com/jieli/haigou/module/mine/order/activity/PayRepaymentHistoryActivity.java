/*
 * Shows the repayment records of one order in a vertical RecyclerView. initViews sets up the list
 * and adapter, reads the order id from the launching intent and reads the user id from the stored
 * user. initData then requests the history for that pair on an IO thread and handles the reply on
 * the main thread. A success code fills the adapter; any other code shows the server's message.
 * The request's Subscription is kept so onDestroy can cancel it.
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

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.module.mine.order.adapter.HistoryAdapter;
import com.jieli.haigou.network.api.ApiClient;
import com.jieli.haigou.network.bean.RepaymentHistoryData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * 还款记录
 */

public class PayRepaymentHistoryActivity extends BaseActivity {

    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;

    private HistoryAdapter historyAdapter;
    private String orderId;
    /**
     * This stays null when no user is stored, and is then sent as null in the request.
     */
    private String userId;
    /**
     * Kept so onDestroy can stop a request still in flight, which stops its callbacks from
     * touching the adapter or showing UI afterwards.
     */
    private Subscription historySubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment_history;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        mTextTitle.setText("还款记录");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The request callback in initData hands its records to this adapter.
        historyAdapter = new HistoryAdapter(this);
        mRecyclerView.setAdapter(historyAdapter);

        orderId = getIntent().getStringExtra("orderId");
        UserData userBean = AppPrefs.getUser(this);
        if (StringUtils.isNotNull(userBean)) {
            userId = userBean.getId();
        }
    }

    @Override
    public void attachPresenter() {

    }


    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.left_image})
    public void onClick(View view) {
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The request is unsubscribed before super.onDestroy, so no result or error is delivered
        // once destruction proceeds.
        if (historySubscription != null && !historySubscription.isUnsubscribed()) {
            historySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // userId and orderId are read from fields that initViews sets, so initViews must run
        // before this request is built.
        historySubscription = ApiClient.getInstance().getRepaymentHistory(userId, orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The error is first printed and reported through Bugly. Then the user
                        // sees a network toast when offline, a dialog with the exception message
                        // when AppConstants.DEBUG is set, or a generic failure toast otherwise.
                        e.printStackTrace();
                        CrashReport.postCatchedException(e);
                        if (!AppUtils.isNetworkAvailable(PayRepaymentHistoryActivity.this)) {
                            ToastUtils.getInstance().show(PayRepaymentHistoryActivity.this, AppConstants.NETWORK_ERROR_MSG);
                        } else if (AppConstants.DEBUG) {
                            DebugErrorDialog debugDialog = new DebugErrorDialog(PayRepaymentHistoryActivity.this, "失败原因", e.getMessage());
                            debugDialog.show();
                        } else {
                            ToastUtils.getInstance().show(PayRepaymentHistoryActivity.this, AppConstants.REQUEST_FAILED_MSG);
                        }
                    }
                    @Override
                    public void onNext(Object o) {
                        handleResponse((RepaymentHistoryData) o);
                    }

                    public void handleResponse(RepaymentHistoryData repaymentHistoryData) {
                        // The response code is compared with the app's success constant. On a
                        // match the adapter receives the data list; otherwise the server's own
                        // message is shown as a toast.
                        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, repaymentHistoryData.getCode())) {
                            //还款成功 list
                            historyAdapter.setRecords(repaymentHistoryData.getData());
                        } else {
                            ToastUtils.getInstance().show(PayRepaymentHistoryActivity.this, repaymentHistoryData.getMsg());
                        }
                    }
                });
    }

    /**
     * @Describe 打开界面
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, PayRepaymentHistoryActivity.class);
        // initViews reads the order id back under this same "orderId" key.
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
}
