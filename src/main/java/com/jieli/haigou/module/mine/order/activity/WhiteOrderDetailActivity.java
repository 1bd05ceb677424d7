/*
 * Loads one credit order by the "orderId" extra and shows either a settled layout or an
 * outstanding-balance layout. initData asks the presenter for the order. onOrderDetail stores the
 * reply's data in orderDetail and fills the views, branching on whether status is 8. onClick later
 * reads orderDetail for the payment-history and agreement views, so those taps rely on a reply
 * having arrived. On failure, showError hides the progress and shows a toast or a debug dialog; no
 * retry is made.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.order.contract.WhiteOrderDetailContract;
import com.jieli.haigou.module.mine.order.presenter.WhiteOrderDetailPresenter;
import com.jieli.haigou.module.mine.order.view.OrderInfoDialog;
import com.jieli.haigou.network.bean.OrderDetailBorrowData;
import com.jieli.haigou.network.bean.ProtocolBean;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.DateUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.AppUtils;

/**
 * 类描述：白条详情页
 */
public class WhiteOrderDetailActivity extends BaseRVActivity<WhiteOrderDetailPresenter> implements WhiteOrderDetailContract.View {

    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_time_end)
    TextView mTextTimeEnd;
    @BindView(R.id.text_money)
    TextView mTextMoney;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.text_white_amount)
    TextView mTextWhiteAmount;//白条额度
    @BindView(R.id.text_overdue)
    TextView mTextOverdue;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.text_order_id)
    TextView mTextOrderId;
    @BindView(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;
    @BindView(R.id.layout_already_repaid)
    LinearLayout mLayoutAlreadyRepaid;
    @BindView(R.id.image_finish)
    ImageView mImageFinish;
    @BindView(R.id.text_already_money)
    TextView mTextAlreadyMoney;
    @BindView(R.id.layout_payment_history)
    LinearLayout mLayoutHistory;
    @BindView(R.id.text_money_type)
    TextView mTextMoneyType;
    @BindView(R.id.text_time_describe)
    TextView mTextTimeDescribe;

    /**
     * Null until a reply with the success code and non-null data arrives. Shared between
     * onOrderDetail and onClick.
     */
    private OrderDetailBorrowData.DataBean orderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_order_detail;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        mTextTitle.setText(R.string.order_white_detail);
    }

    @Override
    public void initData() {
        // The extra is passed on without a check. The reply arrives later through onOrderDetail or
        // showError.
        presenter.getOrderDetail(getIntent().getStringExtra("orderId"));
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
        // Hides the progress that showLoading opened, then chooses a network message, a debug
        // dialog or a generic toast.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                DebugErrorDialog dialog = new DebugErrorDialog(this, "失败原因:", msg);
                dialog.show();
            } else {
                ToastUtils.getInstance().show(this, AppConstants.REQUEST_FAILED_MSG);
            }
        }
    }

    @Override
    public void onOrderDetail(OrderDetailBorrowData bean) {
        // A reply without the success code is ignored without any message. The views keep their
        // layout defaults.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, bean.getCode())) {
            orderDetail = bean.getData();
            if (StringUtils.isNotNull(orderDetail)) {
                int status = orderDetail.getStatus();

                mTextWhiteAmount.setText(MoneyUtils.formatMoney(orderDetail.getBamount()));
                //逾期费用
                mTextOverdue.setText(MoneyUtils.formatMoney(orderDetail.getLateAmount()));
                //申请时间
                mTextTime.setText(DateUtils.formatTime(Long.valueOf(orderDetail.getGmtCreate())));
                //订单编号
                mTextOrderId.setText(orderDetail.getId());
                //已还款
                if (status == 8) {
                    // Status 8 hides the bottom bar with the repay button, and shows the finished
                    // mark and the payment-history entry.
                    mLayoutBottom.setVisibility(View.GONE);
                    mImageFinish.setVisibility(View.VISIBLE);

                    //实际还款金额
                    mTextMoney.setText(MoneyUtils.formatMoney(orderDetail.getActualReimAmount()));
                    // Both status branches reuse the same money and time rows, changing only their
                    // labels.
                    mTextMoneyType.setText(R.string.order_already_pay);
                    mTextTimeDescribe.setText(R.string.order_pay_time);
                    //结清时间
                    mTextTimeEnd.setText(DateUtils.formatTime(Long.valueOf(orderDetail.getRecDate())));
                    mLayoutHistory.setVisibility(View.VISIBLE);

                } else {
                    //还款总额
                    mTextMoney.setText(MoneyUtils.formatMoney(orderDetail.getStillAmount()));

                    mLayoutBottom.setVisibility(View.VISIBLE);

                    mTextNext.setText(R.string.immediate_repayment);

                    mTextMoneyType.setText(R.string.order_should_pay);
                    //已还款金额
                    if (orderDetail.getHasAlsoAmount() > 0) {
                        mTextTimeDescribe.setText(R.string.order_pay_time);
                        //结清时间
                        mTextTimeEnd.setText(DateUtils.formatTime(Long.valueOf(orderDetail.getRecDate())));
                        mLayoutAlreadyRepaid.setVisibility(View.VISIBLE);
                        mTextAlreadyMoney.setText(MoneyUtils.formatMoney(orderDetail.getHasAlsoAmount()));
                    } else {
                        //还款截止日期
                        mTextTimeDescribe.setText(R.string.order_list_pay_end);
                        mTextTimeEnd.setText(DateUtils.formatTime(orderDetail.getReimDate()));
                    }
                }
            }
        }
    }

    @OnClick({R.id.left_image, R.id.text_next, R.id.layout_protocol, R.id.layout_payment_history})
    public void onClick(View v) {
        if (ClickUtils.isValidClick(v.getId())) {
            switch (v.getId()) {
                case R.id.layout_payment_history:
                    // Passes the loaded order's id to the repayment history screen.
                    PayRepaymentHistoryActivity.start(this, orderDetail.getId());
                    break;

                case R.id.left_image:
                    finish();
                    break;

                case R.id.text_next:
                    // Opens the bill screen and keeps this page on the stack.
                    MyBillActivity.start(this);
                    break;

                case R.id.layout_protocol:
                    // Ignores the tap until an order has loaded.
                    if (orderDetail == null) {
                        break;
                    }
                    ProtocolBean protocolBean = new ProtocolBean();
                    // Builds the dialog data from both agreements stored on the loaded order, with
                    // type 0.
                    protocolBean.setType(0);
                    protocolBean.setLendAgreement(orderDetail.getLendAgreement());
                    protocolBean.setWithholdingAgreement(orderDetail.getWithholdingAgreement());
                    OrderInfoDialog orderInfoDialog = new OrderInfoDialog(this, protocolBean);
                    orderInfoDialog.showDialog();
                    break;
            }
        }
    }

    /**
     * The "orderId" key must match the one initData reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, WhiteOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
}
