/*
 * Shows the review state of a credit application and, while the state is unknown, polls the order
 * and animates a wave bar. initData reads the "status" extra: "2" or "3" goes straight to the
 * failed or passed layout. Any other value starts two loops on main-thread Handlers:
 * updateProgress reposts itself, and queryOrderStatus asks the presenter. The presenter's
 * onOrderDetail or showError reposts a poll every 5 seconds, up to the retry cap. onOrderDetail
 * only records the verdict in examineDone and examineSuccess; the progress loop notices it, fills
 * the bar, and then shows the result. The label left in mTextNext is the state that onClick reads
 * to choose the next screen.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.order.contract.WhiteExamineContract;
import com.jieli.haigou.module.mine.order.presenter.WhiteExaminePresenter;
import com.jieli.haigou.module.mine.order.view.WaveProgress;
import com.jieli.haigou.network.bean.OrderDetailBorrowData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.AppUtils;

/**
 * 类描述：审核中
 */
public class WhiteExamineActivity extends BaseRVActivity<WhiteExaminePresenter> implements WhiteExamineContract.View {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.wave_progress_bar)
    WaveProgress mProgressWave;
    @BindView(R.id.layout_white_examine_finish)
    LinearLayout mLayoutFinish;
    @BindView(R.id.layout_white_examine_on)
    LinearLayout mLayoutOn;
    @BindView(R.id.text_examine_result)
    TextView mTextExamineResult;
    @BindView(R.id.image_result)
    ImageView mImageResult;
    @BindView(R.id.text_bottom)
    TextView mTextBottom;
    @BindView(R.id.layout_examine_describe_success)
    LinearLayout mLayoutDescribeSuccess;
    @BindView(R.id.text_examine_describe_failed)
    TextView mTextDescrbeFailed;

    /**
     * Runs from 0 to 100. Values 1–99 mean still waiting, and 100 is reached only after a verdict.
     */
    private int progress;
    /**
     * Written by onOrderDetail and read by updateProgress, which is the only place that acts on
     * the verdict.
     */
    private boolean examineDone;
    private boolean examineSuccess;

    private String orderId;
    private String specId;
    private String goodsId;
    private String payType;

    /**
     * Counts polls started by statusRunnable. The first query from initData is not counted.
     */
    private int retryCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_examine;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mTextTitle.setText(R.string.title_white_application);
        mTextNext.setText(R.string.common_finish);
    }

    @Override
    public void initData() {
        specId = getIntent().getStringExtra("specId");
        goodsId = getIntent().getStringExtra("goodsId");
        payType = getIntent().getStringExtra("payType");
        orderId = getIntent().getStringExtra("orderId");
        // Read only to pick the starting path; it is not stored.
        String status = getIntent().getStringExtra("status");

        // The failed result later replaces this text with the phone string.
        mTextBottom.setText(R.string.common_bottom_borrow_white);

        //查询白条状态显示白条审核结果
        if (StringUtils.isEquals("2", status)) {
            //审核失败
            showResult(false);

        } else if (StringUtils.isEquals("3", status)) {
            //审核成功
            showResult(true);

        } else {
            // Resets the flags before starting the loops, so the first tick moves the bar to 1.
            progress = 0;
            examineDone = false;
            updateProgress();
            queryOrderStatus();
        }
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError(String msg) {
        hideProgress();
        // A failed request reschedules the poll like an in-review reply does, and both share the
        // same 36-poll cap.
        scheduleNextPoll();

        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                DebugErrorDialog dialog = new DebugErrorDialog(this, "失败原因", msg);
                dialog.show();
            } else {
                ToastUtils.getInstance().show(this, AppConstants.REQUEST_FAILED_MSG);
            }
        }
    }

    private void queryOrderStatus() {
        presenter.getOrderDetail(orderId);
    }

    /**
     * Both Handlers bind to the looper of the thread that builds the activity, the main thread, so
     * their runnables may touch views.
     */
    Handler progressHandler = new Handler();
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    Handler statusHandler = new Handler();
    Runnable statusRunnable = new Runnable() {
        @Override
        public void run() {
            // retryCount is incremented before the query, so after 36 scheduled polls the next "in
            // review", non-success or failed reply stops the timers.
            retryCount++;
            queryOrderStatus();
        }
    };

    @Override
    public void onOrderDetail(OrderDetailBorrowData bean) {
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, bean.getCode())) {
            // A status other than 1, 2 or 3 posts nothing. Polling then ends while the bar keeps
            // ticking and holds at 99.
            switch (bean.getData().getStatus()) {
                case 3://审核成功
                    examineDone = true;
                    examineSuccess = true;
                    break;

                case 1://审核中
                    if (retryCount < 36) {//每次查询间隔5秒，共查询3分钟
                        statusHandler.postDelayed(statusRunnable, 5000);
                    } else {
                        // Reaching the cap also cancels the progress loop. The bar freezes at its
                        // last value and no result layout appears.
                        stopTimers();
                    }
                    break;

                case 2://审核失败
                    examineDone = true;
                    examineSuccess = false;
                    break;
            }
        } else {
            // A reply without the success code is treated like an error and polled again.
            scheduleNextPoll();
        }
    }

    /**
     * Shared by showError and non-success replies. Once retryCount reaches 36 it ends both loops
     * instead of posting again.
     */
    private void scheduleNextPoll() {
        if (retryCount < 36) {
            statusHandler.postDelayed(statusRunnable, 5000);
        } else {
            stopTimers();
        }
    }

    /**
     * While waiting, the bar gains 1 every 2 seconds and is clamped at 99. Once a verdict is
     * known, one tick sets 100 and waits 1 second; the next tick sees 100, stops both loops and
     * shows the result. Example: a verdict arriving at progress 40 fills the bar within 2 seconds,
     * and the result appears 1 second after that.
     */
    private void updateProgress() {
        if (examineDone) {
            if (progress == 100) {
                stopTimers();
                showResult(examineSuccess);

            } else {
                progress = 100;
                mProgressWave.setValue(progress);
                // This extra one-second pass lets the full bar be seen before the layout swaps.
                progressHandler.postDelayed(progressRunnable, 1000);
            }

        } else {
            progress++;
            if (progress >= 100) {
                progress = 99;
            }
            mProgressWave.setValue(progress);
            progressHandler.postDelayed(progressRunnable, 2000);
        }
    }

    /**
     * Hides the waiting layout and shows the finished one. It is also called directly from
     * initData, where no loops were started.
     */
    private void showResult(boolean isSuccess) {
        mLayoutOn.setVisibility(View.GONE);
        mLayoutFinish.setVisibility(View.VISIBLE);

        if (isSuccess) {
            Glide.with(this).load(Integer.valueOf(R.drawable.icon_success)).into(mImageResult);

            // These labels double as state. onClick compares mTextNext's text with these same
            // resource strings.
            mTextNext.setText(R.string.goods_white_buy);
            mTextExamineResult.setText(R.string.white_examine_success);
            mLayoutDescribeSuccess.setVisibility(View.VISIBLE);
            mTextDescrbeFailed.setVisibility(View.GONE);

        } else {
            // Only the failed result puts the phone string in the bottom view, which enables the
            // dial branch in onClick.
            mTextBottom.setText(R.string.phone);

            Glide.with(this).load(Integer.valueOf(R.drawable.icon_failed)).into(mImageResult);

            mTextNext.setText(R.string.goods_direct_buy);
            mTextExamineResult.setText(R.string.white_examine_failed);
            mLayoutDescribeSuccess.setVisibility(View.GONE);
            mTextDescrbeFailed.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.left_image, R.id.text_bottom, R.id.text_next})
    public void onClick(View v) {
        if (ClickUtils.isValidClick(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_bottom:
                    // Dials only when mTextNext reads the direct-buy label, which happens only
                    // after a failed result. Otherwise the tap does nothing.
                    String charSequence = mTextNext.getText().toString().trim();
                    if (StringUtils.isEquals(charSequence, getResources().getString(R.string.goods_direct_buy))) {
                        NetworkUtil.callPhone("400-000-0000", this);
                    }
                    break;
                case R.id.text_next:
                    // Before a result the label is "finish", which opens the order list. After
                    // success it opens OrderActivity with the original payType; after failure it
                    // opens OrderActivity with "1". The page finishes in every case.
                    charSequence = mTextNext.getText().toString().trim();
                    if (StringUtils.isEquals(charSequence, getResources().getString(R.string.common_finish))) {
                        //点击完成跳转至订单列表
                        OrderListBorrowActivity.start(this, 0);
                    } else if (StringUtils.isEquals(charSequence, getResources().getString(R.string.goods_white_buy))) {
                        //点击白条购买
                        OrderActivity.start(this, specId, goodsId, payType);
                    } else if (StringUtils.isEquals(charSequence, getResources().getString(R.string.goods_direct_buy))) {
                        //点击我要直购
                        OrderActivity.start(this, specId, goodsId, "1");
                    }
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending runnables so no poll or bar update runs after the views are gone.
        stopTimers();
    }

    private void stopTimers() {
        progressHandler.removeCallbacks(progressRunnable);
        statusHandler.removeCallbacks(statusRunnable);
    }

    /**
     * Passing status "2" or "3" shows the result at once without any polling.
     */
    public static void start(Context context, String specId, String goodsId, String payType, String orderId, String status) {
        Intent intent = new Intent(context, WhiteExamineActivity.class);
        intent.putExtra("specId", specId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("payType", payType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }
}
