/*
 * Shows the terms of a proposed loan: amount, period, daily rate, interest, repayment, amount
 * received and due date. These come from the BorrowBean passed by start. The user can open the
 * loan and withholding agreements and tick consent before continuing, and Confirm passes
 * borrowingAmount on to BorrowConfirmActivity and closes this screen. Nothing here calls the
 * presenter, and apart from onError its result callbacks are empty. agreementChecked is the one
 * piece of state that gates Confirm, and initData sets it to true.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.constant.UrlConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.order.contract.BorrowContract;
import com.jieli.haigou.module.mine.order.presenter.BorrowPresenter;
import com.jieli.haigou.network.bean.AddBorrowOrderData;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.network.bean.BorrowData;
import com.jieli.haigou.network.bean.SubmitOrderData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.DateUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * 描述: 借款详情
 */
public class BorrowDetailActivity extends BaseRVActivity<BorrowPresenter> implements BorrowContract.View {

    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.text_borrow_amount)
    TextView mTextBorrowAmount;
    @BindView(R.id.text_day)
    TextView mTextDay;
    @BindView(R.id.text_rate)
    TextView mTextRate;
    @BindView(R.id.text_interest)
    TextView mTextInterest;
    @BindView(R.id.text_still_amount)
    TextView mTextStillAmount;
    @BindView(R.id.text_actual_amount)
    TextView mTextActualAmount;
    @BindView(R.id.text_return_end)
    TextView mTextReturnEnd;
    @BindView(R.id.image_check)
    ImageView mImageCheck;

    /**
     * True means consent is given; it drives the check icon and whether Confirm is styled and
     * clickable.
     */
    private boolean agreementChecked;// 是否选中协议
    /**
     * The amount from BorrowBeginActivity, passed on to BorrowConfirmActivity and placed in the
     * agreement URLs.
     */
    private double borrowingAmount;// 借款金额
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_detail;
    }

    @Override
    public void initViews() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mTextTitle.setText("借钱");
        // Starts in the enabled style to match agreementChecked, which initData sets to true.
        mTextNext.setBackgroundResource(R.drawable.round_common_finished);
        mTextNext.setText(R.string.common_confirm);
    }

    @Override
    public void initData() {
        // Consent starts as given, so Confirm works without a tap on the checkbox row.
        agreementChecked = true;
        // Placeholder id used in the agreement URLs when no user is stored.
        userId = "noUserId";
        UserData userBean = AppPrefs.getUser(this);
        if (StringUtils.isNotNull(userBean)) {
            userId = userBean.getId();
        }
        // Falls back to 0 if the extra is missing.
        borrowingAmount = getIntent().getDoubleExtra("borrowingAmount", 0d);
        // Precondition: the intent carries a non-null bean, as put there by start; the getters
        // below are called on it directly.
        BorrowData.BorrowBean data = (BorrowData.BorrowBean) getIntent().getSerializableExtra("bean");
        // The displayed values come from the bean, but borrowingAmount, not the bean's amount, is
        // what goes forward.
        mTextBorrowAmount.setText(MoneyUtils.formatMoney(data.getBamount()));
        mTextDay.setText(data.getApplyNper());
        mTextRate.setText(MoneyUtils.formatNumber(data.getDayRate()));
        mTextInterest.setText(MoneyUtils.formatNumber(data.getTotalInterest()));
        mTextStillAmount.setText(MoneyUtils.formatMoney(data.getStillAmount()));
        mTextActualAmount.setText(MoneyUtils.formatMoney(data.getActualAmount()));
        mTextReturnEnd.setText(DateUtils.formatDate(data.getLastDate()));
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void hideLoading() {
    }

    @OnClick({R.id.left_image, R.id.text_next, R.id.text_agreement_borrow, R.id.text_agreement_withhold, R.id.layout_check})
    public void onClick(View v) {
        if (ClickUtils.isValidClick(v.getId())) {
            switch (v.getId()) {
                case R.id.text_agreement_borrow: {
                    // The query carries the current process name, the user id and the amount as
                    // Java prints a double; for example, 1500 is appended as 1500.0.
                    String url = UrlConstants.BORROW_AGREEMENT_URL
                            + "?packageId=" + AppUtils.getCurrentProcessName()
                            + "&userId=" + userId
                            + "&borrowingAmount=" + borrowingAmount;
                    LogUtils.log("app-----url-1=" + url);
                    MyWebView.start(this, url, "借款协议");
                    break;
                }
                case R.id.text_agreement_withhold: {
                    // Same query layout as the loan agreement, built on the withholding agreement
                    // address.
                    String url = UrlConstants.WITHHOLD_AGREEMENT_URL
                            + "?packageId=" + AppUtils.getCurrentProcessName()
                            + "&userId=" + userId
                            + "&borrowingAmount=" + borrowingAmount;
                    LogUtils.log("app-----url-2=" + url);
                    MyWebView.start(this, url, "授权代扣协议");
                    break;
                }
                case R.id.layout_check:
                    // Each tap flips consent and updates the icon, the button style and
                    // clickability together, so they stay in step.
                    if (agreementChecked) {
                        agreementChecked = false;
                        mImageCheck.setImageResource(R.drawable.icon_order_select);
                        mTextNext.setBackgroundResource(R.drawable.round_common_unfinished);
                        // Confirm is also made non-clickable, in addition to the agreementChecked
                        // test in its own branch.
                        mTextNext.setClickable(false);
                    } else {
                        agreementChecked = true;
                        mImageCheck.setImageResource(R.drawable.icon_order_selected);
                        mTextNext.setBackgroundResource(R.drawable.round_common_finished);
                        mTextNext.setClickable(true);
                    }
                    break;
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_next:
                    if (agreementChecked) {
                        // Only the amount goes forward, and the confirm screen loads bank cards
                        // itself; finish removes this screen, so Back from there skips it.
                        BorrowConfirmActivity.start(this, borrowingAmount);
                        finish();
                    } else {
                        ToastUtils.getInstance().show(this, "请同意相关协议");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        hideProgress();
        // Being offline takes precedence over other errors; DEBUG builds show the raw message in a
        // dialog.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(this, "失败原因", errorMessage).show();
            } else {
                ToastUtils.getInstance().show(this, AppConstants.REQUEST_FAILED_MSG);
            }
        }
    }

    /**
     * The bean travels as a Serializable extra, and money is carried separately from it.
     */
    public static void start(Activity activity, double money, BorrowData.BorrowBean data) {
        Intent it = new Intent(activity, BorrowDetailActivity.class);
        it.putExtra("borrowingAmount", money);
        it.putExtra("bean", data);
        activity.startActivity(it);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    /**
     * BorrowContract callbacks left empty, since this screen makes no presenter call that would
     * trigger them.
     */
    @Override
    public void onBankCardListLoaded(BankCardListData bankCardListData) {
    }

    @Override
    public void onAddBorrowOrderLoaded(AddBorrowOrderData addBorrowOrderData) {
    }

    @Override
    public void onOrderSubmitted(SubmitOrderData submitOrderData) {
    }

    @Override
    public void onBorrowLoaded(BorrowData borrowData) {
    }
}
