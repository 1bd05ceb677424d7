/*
 * Web screen that loads the URL passed by start and lets the page report a verification result
 * back. Page script calls actionFromJs through the object registered as wx. Status 1 shows a
 * success toast and posts a RenzhengEvent whose tag depends on the screen title; any other status
 * shows a failure toast, and both outcomes close the screen. The on-screen back image and the
 * hardware back key step back through web history before closing.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

//此页面是认证的webview

public class JingDongWebView extends BaseActivity {


    @BindView(R.id.left_image1)
    ImageView leftImage1;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.webView)
    X5WebView webview;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    /**
     * Both are filled from the intent extras written by start and stay null if an extra is
     * missing.
     */
    private String url = null;
    private String title = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mywebview;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();

        title = getIntent().getStringExtra("mWebTitle");
        url = getIntent().getStringExtra("mWebUrl");
        leftImage1.setVisibility(View.VISIBLE);
        centerText.setText(title);
        // Registers this activity so that page script can call its @JavascriptInterface methods
        // through the name wx.
        webview.addJavascriptInterface(this, "wx");
        webview.loadUrl(url);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; every lower value shows the bar and sets that value.
                if (newProgress == 100) {
                    pg1.setVisibility(View.INVISIBLE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);
                }
            }
        });


    }

    @JavascriptInterface
    public void actionFromJs(final int status){
        // The call may arrive off the main thread, so the toast, the event and finish are posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status == 1){
                    ToastUtils.getInstance().showToast(JingDongWebView.this,"认证成功");
                    // Comparing from the literal side keeps a null title from throwing, and such a
                    // title posts an empty tag. The title 京东 posts JD and 央行 posts YH.
                    if ("京东" .equals(title) ){
                        EventBus.getDefault().post(new RenzhengEvent("JD"));
                    }else if("央行" .equals(title) ){
                        EventBus.getDefault().post(new RenzhengEvent("YH"));
                    }else{
                        EventBus.getDefault().post(new RenzhengEvent(""));
                    }
                    finish();
                }else {
                    ToastUtils.getInstance().showToast(JingDongWebView.this,"认证失败");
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


    /**
     * These extra keys match the ones read in initViews.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, JingDongWebView.class);
        intent.putExtra("mWebUrl", url);
        intent.putExtra("mWebTitle", title);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image, R.id.left_image1})
    public void onViewClicked(View view) {
        // left_image1 closes the screen at once; left_image first hides the keyboard and then
        // walks back through web history.
        switch (view.getId()) {
            case R.id.left_image1:
                finish();
                break;
            case R.id.left_image:
                KeyboardUtils.hideKeyboard(JingDongWebView.this);
                if (webview.canGoBack()) {
                    webview.goBack();// 返回前一个页面
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyboardUtils.hideKeyboard(JingDongWebView.this);
            if (webview.canGoBack()) {
                webview.goBack();// 返回前一个页面
            } else {
                finish();
            }
            // Returning true consumes back even after the page went back, so the default handling
            // does not also close the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
