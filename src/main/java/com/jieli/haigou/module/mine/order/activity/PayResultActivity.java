/*
 * Shows the outcome of a payment or a repayment. start packs four intent extras, loadData reads
 * them back and switches between a success panel and a failure panel, and onClick routes the
 * buttons. The repayment flag chooses every label's wording and whether the failure web page is
 * visible. onClick reads the flag and order id that loadData stored. On failure the web view is
 * configured and loads UrlConstants.PAY_FAIL_URL; on success it stays hidden and is never loaded.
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
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.component.ActivityModule;
import com.jieli.haigou.config.UrlConstants;
import com.jieli.haigou.util.ActivityRouter;
import com.jieli.haigou.util.ClickUtils;

public class PayResultActivity extends BaseActivity {
  @BindView(R.id.layout_success) LinearLayout mLayoutSuccess;
  @BindView(R.id.layout_faild) LinearLayout mLayoutFaild;
  @BindView(R.id.text_result_success) TextView mTextResultSuccess;
  @BindView(R.id.text_result_failed) TextView mTextResultFailed;
  @BindView(R.id.text_faild_reason) TextView mTextFaildReason;
  @BindView(R.id.text_success_right) TextView mTextSuccessRight;
  @BindView(R.id.text_failed_right) TextView mTextFailedRight;
  @BindView(R.id.left_image) View mLeftImage;
  @BindView(R.id.center_text) TextView mCenterText;
  @BindView(R.id.webview) WebView mWebView;
  @BindView(R.id.image_result) ImageView mImageResult;
  @BindView(R.id.layout_quota) LinearLayout mLayoutQuota;
  @BindView(R.id.text_quota) TextView mTextQuota;
  /**
   * Set in loadData from the "mIsKsjq" extra; until then it is false, so onClick would take the
   * plain payment routes.
   */
  private boolean isRepayment;
  /**
   * Null when the starting intent carried no "orderId" extra; passed unchanged to the pay-again
   * route.
   */
  private String orderId;

  @Override
  public int getLayoutId() {
    return R.layout.activity_pay_result;
  }

  @Override
  protected void injectDependencies(ActivityModule activityModule) {

  }

  @Override
  public void initView() {
    callback.c(true).a(R.color.white).b(true).f();
  }

  @Override
  public void initListener() {

  }

  @Override
  public void loadData() {
    // Missing extras fall back to false and null, so an intent without them renders a payment
    // failure with an empty reason.
    boolean isSuccess = getIntent().getBooleanExtra("issuccess", false);
    isRepayment = getIntent().getBooleanExtra("mIsKsjq", false);
    orderId = getIntent().getStringExtra("orderId");
    String faildReason = getIntent().getStringExtra("script");
    if (isSuccess) {
      mImageResult.setImageResource(R.drawable.icon_success);
      mCenterText.setText(isRepayment ? "还款成功" : "支付成功");
      mWebView.setVisibility(View.GONE);
      mLayoutSuccess.setVisibility(View.VISIBLE);
      mLayoutFaild.setVisibility(View.GONE);
      mTextResultSuccess.setText(isRepayment ? "还款成功" : "支付成功");
      mTextSuccessRight.setText(isRepayment ? "继续借钱" : "继续购物");
    } else {
      mImageResult.setImageResource(R.drawable.icon_failed);
      mCenterText.setText(isRepayment ? "还款失败" : "支付失败");
      // Example: start(activity, false, reason, true, id) makes the page visible; with the flag
      // false it stays gone, though the settings below still run and the page still loads.
      mWebView.setVisibility(isRepayment ? View.VISIBLE : View.GONE);
      mLayoutSuccess.setVisibility(View.GONE);
      mLayoutFaild.setVisibility(View.VISIBLE);
      mTextResultFailed.setText(isRepayment ? "还款失败" : "支付失败");
      mTextFailedRight.setText(isRepayment ? "重新还款" : "重新支付");
      mTextFaildReason.setText(faildReason);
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
      // setMixedContentMode exists only from API 21, so older devices skip it and keep their
      // default.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
      }
      mWebView.loadUrl(UrlConstants.PAY_FAIL_URL);
    }
  }

  @OnClick({ R.id.text_success_left, R.id.text_faild_left, R.id.text_success_right,
      R.id.text_failed_right, R.id.left_image })
  public void onClick(View view) {
    // Acts only when ClickUtils.isNotFastClick returns true for this id, on top of the debouncing
    // the binding listener already applies.
    if (ClickUtils.isNotFastClick(view.getId())) {
      switch (view.getId()) {
        case R.id.left_image:
          finish();
          break;
        case R.id.text_success_left:
        case R.id.text_faild_left:
          // The left buttons of both result panels lead to the order list and pass the repayment
          // flag along.
          ActivityRouter.getInstance().toOrderList(PayResultActivity.this, isRepayment);
          break;
        case R.id.text_success_right:
          if (isRepayment) {
            ActivityRouter.getInstance().toLoanPage();
          } else {
            ActivityRouter.getInstance().toMainTab(0);
          }
          break;
        case R.id.text_failed_right:
          ActivityRouter.getInstance().toPayAgain(PayResultActivity.this, orderId, isRepayment);
          // Closes this screen after launching the retry so it leaves the back stack.
          finish();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Keys here must match the ones loadData reads; the parameter faildReason travels under
   * "script".
   */
  public static void start(Activity activity, boolean issuccess, String faildReason,
      boolean mIsKsjq, String orderId) {
    Intent intent = new Intent(activity, PayResultActivity.class);
    intent.putExtra("issuccess", issuccess);
    intent.putExtra("script", faildReason);
    intent.putExtra("mIsKsjq", mIsKsjq);
    intent.putExtra("orderId", orderId);
    activity.startActivity(intent);
  }
}
