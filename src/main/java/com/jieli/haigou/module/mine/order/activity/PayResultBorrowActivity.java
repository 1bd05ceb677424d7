/*
 * Shows the result of a loan repayment and, after a full repayment, asks the presenter for the
 * user's amounts to display. initViews reads three intent extras written by start, and initData
 * picks one of three layouts from them. The presenter replies through showUserAmount or showError,
 * and each of these closes the progress that initData opened. onClick routes the visible buttons
 * to the main tab, the repayment page or back. The extra keys differ from PayResultActivity's
 * ("isSuccess" versus "issuccess"), so intents for the two screens are not interchangeable.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.constant.UrlConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.order.contract.PayResultBorrowContract;
import com.jieli.haigou.module.mine.order.presenter.OrderPresenter3;
import com.jieli.haigou.network.bean.UserAmountData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ActivityRouter;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.RouteUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;

public class PayResultBorrowActivity extends BaseRVActivity<OrderPresenter3>
    implements PayResultBorrowContract.OrderView {
    @BindView(R.id.text_result) TextView mTextResult;
    @BindView(R.id.center_text) TextView mCenterText;
    @BindView(R.id.webview) WebView mWebView;
    @BindView(R.id.image_result) ImageView mImageResult;
    @BindView(R.id.text_next) TextView mTextNext;
    @BindView(R.id.layout_double) LinearLayout mLayoutDouble;
    @BindView(R.id.text_failed_reason) TextView mTextFailedReason;
    @BindView(R.id.image_result_describe) ImageView mImageResultDescribe;
    @BindView(R.id.layout_promote_white) LinearLayout mLayoutPromoteWhite;
    @BindView(R.id.layout_promote_borrow) LinearLayout mLayoutPromoteBorrow;
    @BindView(R.id.text_promote_white) TextView mTextPromoteWhite;
    @BindView(R.id.text_promote_borrow) TextView mTextPromoteBorrow;
    /**
     * Read from "isAllSelect". On success it chooses between the single next button with an amount
     * request and the two-button layout.
     */
    private boolean isAllSelect;
    private boolean isSuccess;
    private String script;

    @Override public int getLayoutId() {
        return R.layout.activity_pay_result_borrow;
    }

    @Override protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(PayResultBorrowActivity.this);
    }

    @Override public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // Missing extras default to false and null, which yields the failure layout with an empty
        // reason.
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        isAllSelect = getIntent().getBooleanExtra("isAllSelect", false);
        script = getIntent().getStringExtra("script");
    }

    /**
     * Relies on the fields initViews read. Example: isSuccess true and isAllSelect false shows the
     * two-button layout and the single-repayment image, and sends no request.
     */
    @Override public void initData() {
        if (isSuccess) {
            mCenterText.setText("还款成功");
            mImageResult.setImageResource(R.drawable.icon_success);
            mTextResult.setText("还款成功");
            mImageResultDescribe.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            // Only this case shows text_next on success, so onClick's success branch for that
            // button is reached from here.
            if (isAllSelect) {
                mLayoutDouble.setVisibility(View.GONE);
                mTextNext.setVisibility(View.VISIBLE);
                mTextNext.setText("继续借款");
                mImageResultDescribe.setImageResource(R.drawable.pay_result_success_all);
                UserData userBean = AppPrefs.getUser(PayResultBorrowActivity.this);
                // Without a stored user no request is sent, and the promote rows keep whatever
                // visibility the layout gives them.
                if (userBean != null) {
                    // Opens the progress that showUserAmount or showError closes.
                    showLoading();
                    presenter.getUserAmount(userBean.getId());
                }
            } else {
                mLayoutDouble.setVisibility(View.VISIBLE);
                mTextNext.setVisibility(View.GONE);
                mImageResultDescribe.setImageResource(R.drawable.pay_result_success_single);
            }
        } else {
            mCenterText.setText("还款失败");
            mImageResult.setImageResource(R.drawable.icon_failed);
            mTextResult.setText("还款失败");
            mTextFailedReason.setText(script);
            mLayoutDouble.setVisibility(View.GONE);
            mTextNext.setVisibility(View.VISIBLE);
            mTextNext.setText("重新还款");
            mImageResultDescribe.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
            webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // setMixedContentMode exists only from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // The failure page loads only in this branch; on success the web view stays hidden and
            // unloaded.
            mWebView.loadUrl(UrlConstants.PAY_FAIL_URL);
        }
    }

    @Override public void onRetry() {

    }

    @OnClick({ R.id.text_left, R.id.text_next, R.id.left_image, R.id.text_right })
    public void onClick(View view) {
        // Acts only when ClickUtils.isValidClick returns true; ids without a case fall through the
        // switch untouched.
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                case R.id.text_next:
                    // On success it selects main tab 3 and then calls RouteUtil.backToMain. On
                    // failure it opens the repayment page and leaves this screen open.
                    if (isSuccess) {
                        ActivityRouter.getInstance().toMainTab(3);
                        RouteUtil.backToMain(this);
                    } else {
                        ActivityRouter.getInstance().toRepayment(PayResultBorrowActivity.this);
                    }
                    break;
                case R.id.text_left:
                    ActivityRouter.getInstance().toMainTab(3);
                    break;
                case R.id.text_right:
                    ActivityRouter.getInstance().toRepayment(PayResultBorrowActivity.this);
                    break;
                case R.id.left_image:
                    finish();
                    break;
            }
        }
    }

    /**
     * Reached after the getUserAmount request from initData. A success code with data whose
     * fullRepayment is "1" shows both promote rows with formatted amounts; for example,
     * fullRepayment "0" hides both. A non-success code only shows the server's message in a toast
     * and leaves the rows as they were.
     */
    @Override public void showUserAmount(UserAmountData userAmountData) {
        hideProgress();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, userAmountData.getCode())) {
            UserAmountData.DataBean dataBean = userAmountData.getData();
            if (StringUtils.isNotNull(dataBean) && StringUtils.isEquals(dataBean.getFullRepayment(), "1")) {
                mLayoutPromoteWhite.setVisibility(View.VISIBLE);
                mLayoutPromoteBorrow.setVisibility(View.VISIBLE);
                mTextPromoteWhite.setText(MoneyUtils.formatMoney(dataBean.getWhiteOrderAmount()));
                mTextPromoteBorrow.setText(MoneyUtils.formatMoney(dataBean.getLoaAmount()));
            } else {
                mLayoutPromoteWhite.setVisibility(View.GONE);
                mLayoutPromoteBorrow.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.getInstance().show(PayResultBorrowActivity.this, userAmountData.getMsg());
        }
    }

    /**
     * Checks connectivity first, so an offline device gets the network message. When online,
     * AppConstants.DEBUG chooses between a dialog with the raw error and a generic request-failed
     * toast.
     */
    @Override public void showError(String error) {
        hideProgress();
        if (!AppUtils.isNetworkAvailable(PayResultBorrowActivity.this)) {
            ToastUtils.getInstance().show(PayResultBorrowActivity.this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(PayResultBorrowActivity.this, "失败原因", error).show();
            } else {
                ToastUtils.getInstance().show(PayResultBorrowActivity.this, AppConstants.REQUEST_FAILED_MSG);
            }
        }
    }

    /**
     * Routes the contract's loading signal to the base progress indicator.
     */
    @Override public void showLoading() {
        showProgress("");
    }

    /**
     * Writes the three extras initViews reads; the keys on both sides must stay identical.
     */
    public static void start(Activity activity, boolean isSuccess, boolean isAllSelect,
        String script) {
        Intent intent = new Intent(activity, PayResultBorrowActivity.class);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("isAllSelect", isAllSelect);
        intent.putExtra("script", script);
        activity.startActivity(intent);
    }
}
