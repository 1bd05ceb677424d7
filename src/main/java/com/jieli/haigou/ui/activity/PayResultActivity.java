/*
 * Shows the result of a payment and offers next steps. initData reads the result flag, the failure
 * text and optional order details from the Intent built by start or startWithOrder. It then shows
 * either the success state or the failure state, which adds a payment-methods web page. Three
 * click streams drive navigation: open the order, go back with RESULT_OK, or continue shopping
 * after success and open the order after failure. The caller gets the result under the requestCode
 * it passed.
 */
package com.jieli.haigou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.okhttp.helper.UrlHelper;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.ui2.bean.support.Main2ChanegEvent;
import com.jieli.haigou.util.ActivityStack;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.left_image)
    View mLeftImage;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_script)
    TextView tvScript;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.btn_left)
    TextView mBtnLeft;
    @BindView(R.id.btn_right)
    TextView mBtnRight;
    String orderId;
    int orderType;
    String payMoney;
    String type;

    @Override
    public void attachPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        final boolean issuccess = getIntent().getBooleanExtra("issuccess", false);
        final String script = getIntent().getStringExtra("script");
        // isZhishou only decides whether the failure screen shows the web page.
        boolean isZhishou = getIntent().getBooleanExtra("isZhishou", false);

        orderId = getIntent().getStringExtra("orderId");
        // The defaults apply when the screen is launched through start, which puts no order
        // extras: orderId is then null and orderType is 1.
        orderType = getIntent().getIntExtra("orderType", 1);
        payMoney = getIntent().getStringExtra("payMoney");
        type = getIntent().getStringExtra("type");

        if (issuccess) {
            mWebView.setVisibility(View.GONE);
            tvResult.setText("支付成功");
            ivPayResult.setImageResource(R.mipmap.pay_success_img);
            tvScript.setVisibility(View.GONE);
            mBtnLeft.setText("查看订单");
            mBtnRight.setText("继续购物");
            mCenterText.setText("支付成功");
        } else {
            tvResult.setText("支付失败");
            ivPayResult.setImageResource(R.mipmap.pay_fail_img);
            tvScript.setVisibility(View.VISIBLE);
            tvScript.setText(script);
            mBtnLeft.setText("查看订单");
            mBtnRight.setText("重新支付");
            mCenterText.setText("支付失败");

            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to another app.
            mWebView.setWebViewClient(new WebViewClient());
            if (isZhishou) {
                mWebView.setVisibility(View.GONE);
            } else {
                mWebView.setVisibility(View.VISIBLE);
            }

            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // setMixedContentMode exists from API 21; ALWAYS_ALLOW lets a secure page load
            // insecure resources.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // The page loads even when isZhishou has hidden the WebView.
            mWebView.loadUrl("http://www.mall.example/h5/h5Page/payment_method.html");
        }

        // The left button opens the order detail for orderId and orderType and closes this screen,
        // whatever the result.
        com.jakewharton.rxbinding.view.RxView.clicks(mBtnLeft).subscribe(aVoid -> {
            UrlHelper.getInstance().navigateToOrderDetail(this, orderId, orderType);
            finish();
        });

        // The back arrow reports RESULT_OK to the caller in both states.
        com.jakewharton.rxbinding.view.RxView.clicks(mLeftImage).subscribe(aVoid -> {
            setResult(RESULT_OK);
            finish();
        });

        com.jakewharton.rxbinding.view.RxView.clicks(mBtnRight).subscribe(aVoid -> {
            if (issuccess) {
                // close every activity above the main screen, then switch its tab
                LinkedList<Activity> activities = ActivityStack.getActivityStack();
                // Walks from the top of the stack down and stops at the first Main2Activity,
                // leaving it and everything below it open. Example: with A, Main2Activity, B, C on
                // the stack and C on top, C and B are finished. With no Main2Activity on the
                // stack, every activity is finished.
                for (int i = activities.size() - 1; i >= 0; i--) {
                    Activity activity = activities.get(i);
                    if (activity instanceof Main2Activity) {
                        break;
                    }
                    activity.finish();
                }
                EventBus.getDefault().post(new Main2ChanegEvent(1));
                // The return keeps the success path from also opening the order detail below.
                return;
            }
            // On failure, the retry button does the same as the left button: it opens the order
            // detail and closes the screen.
            UrlHelper.getInstance().navigateToOrderDetail(this, orderId, orderType);
            finish();
        });
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    /**
     * No order extras are put here, so initData falls back to a null orderId and orderType 1.
     */
    public static void start(Activity activity, boolean issuccess, String script, boolean isZhishou, int requestCode) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("issuccess", issuccess);
        intent.putExtra("script", script);
        intent.putExtra("isZhishou", isZhishou);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * fromWhere is stored under the "type" key, which initData reads into the type field.
     */
    public static void startWithOrder(Activity activity, boolean issuccess, String script, boolean isZhishou, int requestCode,
                                      String orderId, int orderType, String payMoney, String fromWhere) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("issuccess", issuccess);
        intent.putExtra("script", script);
        intent.putExtra("isZhishou", isZhishou);

        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("type", fromWhere);
        activity.startActivityForResult(intent, requestCode);
    }

}
