/*
 * Shows one borrow order, loaded through the presenter by the order id from the start intent, and
 * switches between in-review, rejected, active and repaid layouts by the order status. initData
 * starts the first load, and showDetail receives the response and hands its payload to bindDetail.
 * While the status is 1 the screen polls: bindDetail posts pollRunnable five seconds later and
 * each tick reloads. Polling ends once a reload returns another status (6, 7 and 9 also clear
 * pollingEnabled), after the twelfth tick, or on destroy. onStop drops a pending tick and onResume
 * re-posts it, both relying on the shared handler and the pollingEnabled and tickQueued flags.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.module.home.view.InstructionsDialog;
import com.jieli.haigou.module.mine.order.contract.OrderDetailBorrowContract;
import com.jieli.haigou.module.mine.order.presenter.OrderDetailBorrowPresenter;
import com.jieli.haigou.module.mine.order.view.OrderInfoDialog;
import com.jieli.haigou.network.bean.OrderDetailBorrowData;
import com.jieli.haigou.network.bean.ProtocolBean;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.DateUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.StatisticsUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.util.AppUtils;

public class OrderDetailBorrowActivity extends BaseRVActivity<OrderDetailBorrowPresenter>
		implements OrderDetailBorrowContract.View {
	@BindView(R.id.center_text)
	TextView mTextTitle;
	@BindView(R.id.layout_order_finish)
	RelativeLayout mLayoutOrderFinish;
	@BindView(R.id.layout_review_in)
	LinearLayout mLayoutReviewIn;
	@BindView(R.id.image_resell_load)
	ImageView mImageResellLoad;
	@BindView(R.id.text_match_money)
	TextView mTextMatchMoney;
	@BindView(R.id.text_match_cash)
	TextView mTextCash;
	@BindView(R.id.text_coupon_money)
	TextView mTextCouponMoney;
	@BindView(R.id.text_check_order)
	TextView mTextCheckOrder;
	@BindView(R.id.layout_review_error)
	LinearLayout mLayoutReviewError;
	@BindView(R.id.layout_order_detail)
	LinearLayout mLayoutOrderDetail;
	@BindView(R.id.text_should_return_money)
	TextView mTextShouldReturnMoney;
	@BindView(R.id.text_already_money)
	TextView mTextAlreadyMoney;
	@BindView(R.id.text_money_type)
	TextView mTextMoneyType;
	@BindView(R.id.text_borrow_money)
	TextView mTextBorrowMoney;
	@BindView(R.id.text_rate)
	TextView mTextRate;
	@BindView(R.id.text_order_id)
	TextView mTextOrderId;
	@BindView(R.id.text_borrow_time)
	TextView mTextBorrowTime;
	@BindView(R.id.layout_all)
	LinearLayout mLayoutAll;
	@BindView(R.id.layout_bottom)
	RelativeLayout mLayoutBottom;
	@BindView(R.id.layout_no_data)
	LinearLayout mLayoutNoData;
	@BindView(R.id.text_next)
	TextView mTextNext;
	@BindView(R.id.layout_payment_history)
	LinearLayout mLayoutHistory;
	@BindView(R.id.layout_protocol)
	LinearLayout mLayoutProtocol;
	@BindView(R.id.text_time_describe)
	TextView mTextTimeDescribe;
	@BindView(R.id.text_last_return_time)
	TextView mTextTimeEnd;
	@BindView(R.id.layout_item_already_repaid)
	LinearLayout mLayoutAlreadyRepaid;
	@BindView(R.id.text_interest)
	TextView mTextInterest;
	@BindView(R.id.text_late_amount)
	TextView mTextLateAmount;
	@BindView(R.id.text_phone)
	TextView mTextPhone;

	//用款协议
	private String lendAgreement;
	//平台代扣协议
	private String withholdingAgreement;

	//待还金额
	private String stillAmountText;
	private String orderId;

	/**
	 * Counts the ticks run since polling started. stopPolling resets it to 0.
	 */
	private int pollCount = 0;
	private String returnType; //为"1"时打开借款订单列表
	/**
	 * Created while the activity is constructed on the main thread, so ticks run on the UI thread
	 * and may touch views.
	 */
	android.os.Handler handler = new android.os.Handler();
	Runnable pollRunnable = new Runnable() {
		@Override
		public void run() {
			onPollTick();
		}
	};
	/**
	 * stopPolling clears this and only initData sets it, so once it is false a status-1 result no
	 * longer schedules ticks.
	 */
	private boolean pollingEnabled;
	/** True while a tick has been scheduled and has not yet run. */
	private boolean tickQueued;



	@Override
	public int getLayoutId() {
		return R.layout.activity_order_detail_borrow;
	}

	@Override
	public void initViews() {
		immersionBar.statusBarDarkFont(true)
				.statusBarColor(R.color.white)
				.fitsSystemWindows(true)
				.init();
		mTextTitle.setText("借款详情");
		mLayoutBottom.setVisibility(View.GONE);
		mLayoutNoData.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {
		// Enabled before the first load so that a status-1 answer to it starts polling.
		pollingEnabled = true;
		orderId = getIntent().getStringExtra("orderId");
		returnType = getIntent().getStringExtra("returnType");

		StatisticsUtil.report("122001", "1", "", "", "查看订单详情"); //统计日志
		presenter.loadOrderDetail(orderId);
	}


	@Override
	public void showDetail(OrderDetailBorrowData data) {
		// Any code other than success keeps the placeholder and shows the server's message.
		// bindDetail runs only on success.
		if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, data.getCode())) {
			mLayoutAll.setVisibility(View.VISIBLE);
			mLayoutNoData.setVisibility(View.GONE);
			bindDetail(data.getData());
		} else {
			mLayoutAll.setVisibility(View.GONE);
			mLayoutNoData.setVisibility(View.VISIBLE);
			ToastUtils.getInstance().showToast(this, data.getMsg());
		}
	}

	/**
	 * 显示详情
	 * @param dataBean  订单详情bean
	 */
	private void bindDetail(OrderDetailBorrowData.DataBean dataBean) {
		// Progress is hidden even when the payload is null, and in that case the layouts keep
		// their current state.
		hideProgress();
		if (dataBean == null)
			return;
		switch (dataBean.getStatus()) {
			// In review: shows the matching animation and amounts and schedules the next poll.
			// Each reload that still returns 1 schedules another, so polling ends by itself once
			// the status changes.
			case 1:
				mLayoutOrderDetail.setVisibility(View.GONE);
				mLayoutReviewError.setVisibility(View.GONE);
				mLayoutReviewIn.setVisibility(View.VISIBLE);
				mLayoutBottom.setVisibility(View.VISIBLE);
				mTextNext.setText("完成");
				mTextMatchMoney.setText(MoneyUtils.formatMoney(dataBean.getBamount()));
				mTextCash.setText(MoneyUtils.formatMoney(dataBean.getActualAccountAmount()));
				mTextCouponMoney.setText(MoneyUtils.formatMoney(dataBean.getPreferentialAmount()));
				Glide.with(this).asGif().load(R.drawable.icon_match_up).into(mImageResellLoad);
				if (pollingEnabled) {
					handler.postDelayed(pollRunnable,
						5000);
					// Lets onResume re-post a tick that onStop removed.
					tickQueued = true;
				}

				break;
			// Rejected: hides the action button. No tick is scheduled, so polling stops here while
			// pollingEnabled stays true.
			case 2:
				mLayoutBottom.setVisibility(View.VISIBLE);
				mLayoutReviewError.setVisibility(View.VISIBLE);
				mTextNext.setVisibility(View.GONE);
				mLayoutOrderDetail.setVisibility(View.GONE);
				mLayoutReviewIn.setVisibility(View.GONE);
				break;
			// Active statuses stop polling for good and show the repayment view with the 立即还款
			// button.
			case 6:
			case 7:
			case 9:
				if (pollingEnabled) {
					stopPolling();
				}

				mLayoutBottom.setVisibility(View.VISIBLE);
				mLayoutOrderDetail.setVisibility(View.VISIBLE);
				mLayoutReviewIn.setVisibility(View.GONE);
				mLayoutOrderFinish.setVisibility(View.GONE);
				mLayoutReviewError.setVisibility(View.GONE);


					lendAgreement = dataBean.getLendAgreement();
					withholdingAgreement = dataBean.getWithholdingAgreement();

				mTextTitle.setText("借款详情");
				mTextNext.setText("立即还款");
				mTextShouldReturnMoney.setText(MoneyUtils.formatMoney(dataBean.getStillAmount()));
				//判断是不是已经还款过
				if (dataBean.getHasAlsoAmount() > 0) {
					//不显示截止还款时间
					mLayoutAlreadyRepaid.setVisibility(View.VISIBLE);
					// With a prior repayment, e.g. hasAlsoAmount 50, the time row shows recDate
					// and the repaid row appears. With 0, it shows the deadline reimDate.
					mTextTimeDescribe.setText(R.string.order_pay_time);
					mTextTimeEnd.setText(DateUtils.formatMillis(dataBean.getRecDate()));
					mTextAlreadyMoney.setText(MoneyUtils.formatNumber(dataBean.getHasAlsoAmount()));
				} else {
					mTextTimeDescribe.setText(R.string.order_list_pay_end);
					mTextTimeEnd.setText(DateUtils.formatMillisText(dataBean.getReimDate()));
				}

				mTextRate.setText(MoneyUtils.formatNumber(dataBean.getDayRate()));
				// onViewClicked reads this: 立即还款 opens the bill screen only when it is non-empty.
				// It stays null until an active status is bound.
				stillAmountText = String.valueOf(dataBean.getStillAmount());
				mTextBorrowMoney.setText(MoneyUtils.formatNumber(dataBean.getBamount()));
				mTextInterest.setText(MoneyUtils.formatNumber(dataBean.getTotalInterest())); //利息
				mTextLateAmount.setText(MoneyUtils.formatNumber(dataBean.getLateAmount()));
				mTextOrderId.setText(dataBean.getId());
				mTextBorrowTime.setText(DateUtils.formatMillis(dataBean.getGmtCreate()));

				break;
			// Repaid: the bottom bar is hidden, the amount label switches to the repaid total and
			// the payment history link is shown. No tick is scheduled.
			case 8:
				mLayoutBottom.setVisibility(View.GONE);
				mLayoutOrderDetail.setVisibility(View.VISIBLE);
				mLayoutReviewIn.setVisibility(View.GONE);
				mLayoutReviewError.setVisibility(View.GONE);
				mLayoutOrderFinish.setVisibility(View.VISIBLE);
				mLayoutAlreadyRepaid.setVisibility(View.GONE);
				mLayoutHistory.setVisibility(View.VISIBLE);
				//用款协议
				lendAgreement = dataBean.getLendAgreement();
				//平台代扣协议
				withholdingAgreement = dataBean.getWithholdingAgreement();
				mTextMoneyType.setText("已还金额(元)");
				mTextShouldReturnMoney.setText(MoneyUtils.formatMoney(dataBean.getHasAlsoAmount()));
				mTextTimeDescribe.setText(R.string.order_pay_time);
				mTextTimeEnd.setText(DateUtils.formatMillisText(Long.toString(dataBean.getRecDate())));
				mTextBorrowMoney.setText(MoneyUtils.formatNumber(dataBean.getBamount()));
				mTextRate.setText(MoneyUtils.formatNumber(dataBean.getDayRate()));
				mTextInterest.setText(MoneyUtils.formatNumber(dataBean.getTotalInterest()));  //利息
				mTextLateAmount.setText(MoneyUtils.formatNumber(dataBean.getLateAmount()));
				mTextOrderId.setText(dataBean.getId());
				mTextBorrowTime.setText(DateUtils.formatMillis((dataBean.getGmtCreate())));
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-posts the tick dropped in onStop with a fresh five-second delay. Calling
		// removeCallbacks first prevents two queued ticks when the screen resumes without onStop
		// having run.
		if (pollingEnabled && tickQueued) {
			handler.removeCallbacks(pollRunnable);
			handler.postDelayed(pollRunnable, 5000);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void injectComponent(AppComponent appComponent) {
		ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pending ticks are dropped when the screen leaves view and re-posted by onResume;
		// pollingEnabled, pollCount and tickQueued are left unchanged.
		handler.removeCallbacks(pollRunnable);
	}

	/**
	 * Runs on the handler. Ticks 1 to 11 reload the detail and tick 12 stops polling, so at most
	 * 11 polled reloads follow the first load.
	 */
	private void onPollTick() {
		// Cleared before the reload so that onResume does not re-post a tick while this round is
		// already running.
		tickQueued = false;
		pollCount++;
		if (pollCount < 12) {
			presenter.loadOrderDetail(orderId);
		} else {
			stopPolling();
		}
	}

	@Override
	public void showErrorMessage(String s) {
		hideProgress();
		// Offline users see the network message. Otherwise debug builds show the raw error in a
		// dialog and other builds show a generic failure toast.
		if (!AppUtils.isNetworkAvailable(this)) {
			ToastUtils.getInstance().showToast(this, AppConstants.NETWORK_ERROR_MSG);
		} else {
			if (AppConstants.DEBUG) {
				new DebugErrorDialog(this, "失败原因-转卖：", s).show();
			} else {
				ToastUtils.getInstance().showToast(this, AppConstants.REQUEST_FAILED_MSG);
			}
		}
	}

	@Override
	public void hideLoading() {
		hideProgress();
	}

	@Override
	public void onNetworkRetry() {
		showProgress("");
	}

	@OnClick({R.id.left_image, R.id.text_phone, R.id.text_next, R.id.text_check_order,
		R.id.layout_protocol, R.id.layout_coupon, R.id.layout_payment_history})
	public void onViewClicked(View view) {
		// Every action below is skipped when ClickUtils rejects the click for this id.
		if (ClickUtils.isValidClick(view.getId())) {
			switch (view.getId()) {
				case R.id.left_image://返回
					finish();
					break;
				case R.id.layout_coupon:
					new InstructionsDialog(this).show();
					break;
				case R.id.text_check_order:
					//"1":打开借款订单列表
					if (StringUtils.isEquals("1", returnType)) {
						OrderListBorrowActivity.start(this, 1);
					}
					// The screen closes in every case, after the list is opened or not.
					finish();
					break;
				case R.id.text_next:
					// The action depends on the button's current text, which bindDetail sets: 完成
					// for status 1 and 立即还款 for 6, 7 and 9. Any other text only closes the screen.
					if (StringUtils.isEquals("完成", mTextNext.getText().toString().trim())) {
						if (StringUtils.isEquals("1", returnType)) {
							OrderListBorrowActivity.start(this, 1);
						}
					} else if (StringUtils.isEquals("立即还款", mTextNext.getText().toString().trim())) {
						if (StringUtils.isNotEmpty(stillAmountText)) {
							MyBillActivity.start(this);
						} else {
							ToastUtils.getInstance().showToast(this, "订单异常");
						}
					}
					finish();
					break;
				case R.id.layout_payment_history:
					PayRepaymentHistoryActivity.start(this, orderId);
					break;
				case R.id.text_phone:
					NetworkUtil.callPhone("400-000-0000", this);
					break;
				case R.id.layout_protocol: //查看协议
					// Built from type 1 and the two agreement strings saved by bindDetail. Both
					// are null if no active or repaid status has been bound yet.
					ProtocolBean protocolBean = new ProtocolBean();
					protocolBean.setType(1);
					protocolBean.setLendAgreement(lendAgreement);
					protocolBean.setWithholdingAgreement(withholdingAgreement);
					new OrderInfoDialog(this, protocolBean).showDialog();
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes any pending tick so the runnable, which refers to this activity, cannot fire
		// after destruction.
		stopPolling();
	}

	/**
	 * The count goes back to zero, but pollingEnabled stays false because only initData sets it,
	 * so polling does not restart on this instance.
	 */
	private void stopPolling() {
		pollingEnabled = false;
		pollCount = 0;
		handler.removeCallbacks(pollRunnable);
	}

	/**
	 * A returnType of "1" makes the check-order and 完成 actions open the borrow order list before
	 * closing.
	 */
	public static void start(Context context, String orderId, String returnType) {
		Intent intent = new Intent(context, OrderDetailBorrowActivity.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("returnType", returnType);
		context.startActivity(intent);
	}
}
