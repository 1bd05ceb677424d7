/*
 * Shows a given page in a platform WebView with a title and progress bar, and exposes one script
 * method through which the page reports a card-binding result. start passes the address and title
 * as extras; initViews reads them, configures the web view, loads the page and drives the progress
 * bar from load progress. On success, actionFromJs broadcasts three events, closes
 * BankCardAddActivity if it is open and finishes; on failure it just finishes. The back key and
 * the left_image button step back through web history before closing, while left_image1 closes at
 * once.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.ui.bean.support.BankCardEvent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WeidaiWebView extends BaseActivity {

    @BindView(R.id.center_text)
    TextView centerText;

    /**
     * Both are null until initViews reads them from the launch intent.
     */
    private String url=null;
    private String title=null;
    @BindView(R.id.webView)
    WebView  webview;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    @BindView(R.id.left_image1)
    ImageView left_image1;

    /**
     * The extras keyed mWebUrl and mWebTitle are the only input; if the url extra is missing, url
     * is still null when loadUrl runs.
     */
    public static void start(Context context,String url,String title) {
        Intent starter = new Intent(context, WeidaiWebView.class);
        starter.putExtra("mWebUrl",url);
        starter.putExtra("mWebTitle",title);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_weidai_webview;
    }


    @Override
    public void initViews() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        title = getIntent().getStringExtra("mWebTitle");
        url = getIntent().getStringExtra("mWebUrl");
        left_image1.setVisibility(View.VISIBLE);
        centerText.setText(title);
        // Registered under the name wx, so page scripts call actionFromJs through that object.
        webview.addJavascriptInterface(this, "wx");
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

        });
        // 得到设置属性
        WebSettings webSetting = webview.getSettings();
        webSetting.setDomStorageEnabled(true);
        // Script execution must be on for the page to reach the wx bridge at all; DOM storage is
        // enabled for pages that use it.
        webSetting.setJavaScriptEnabled(true);
        // 支持缩放
        webSetting.setSupportZoom(true);
        // 设置出现缩放工具（让webView支持缩放）
        webSetting.setBuiltInZoomControls(true);
        // 不显示缩放按钮
        webSetting.setDisplayZoomControls(false);
        // 自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // WebSettings.LayoutAlgorithm.SINGLE_COLUMN：将布局缩放至屏幕大小
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // https页面中允许加载http图片等被动内容，不加载http脚本
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists only from API 21, so older versions keep the default
            // behaviour.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.loadUrl(url);
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At progress 100 the bar is hidden but keeps its space; any lower value shows it,
                // so 40 shows the bar at 40.
                if(newProgress == 100) {
                    pg1.setVisibility(View.INVISIBLE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);
                }
            }
        });
    }

    @JavascriptInterface
    public void actionFromJs(int number){
        // Bridge calls come off the UI thread, so the toasts, event posts and finish are moved
        // onto it.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only 1 counts as success; any other number, including 0 or a negative, is
                // reported as failure.
                if(number == 1){
                    ToastUtils.getInstance().show(WeidaiWebView.this,"绑卡成功");
                    EventBus.getDefault().post(new BankCardEvent(new BankCard()));
                    EventBus.getDefault().post(new RenzhengEvent(""));
                    EventBus.getDefault().post(new BankCardAddEvent());
                    // Closes the card-add screen through its static instance, when one is set, so
                    // the user does not return to it.
                    if(BankCardAddActivity.instance != null){
                        BankCardAddActivity.instance.finish();
                    }
                    finish();
                }else{
                    ToastUtils.getInstance().show(WeidaiWebView.this,"绑卡失败");
                    finish();
                }
            }
        });
    }



    @Override
    public void initData() {

    }




    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {

    }

    @OnClick({R.id.left_image, R.id.left_image1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                // Same behaviour as the hardware back key: each press steps back one history entry
                // until none are left, then the screen closes.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.left_image1:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key in both branches by returning true; other keys keep their default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()){
                webview.goBack();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
