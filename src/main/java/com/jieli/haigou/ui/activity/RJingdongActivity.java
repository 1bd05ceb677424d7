/*
 * Runs an external account authorization inside a WebView and reports the outcome back to the app.
 * initViews reads the stored user's id and account. initData builds a return address that carries
 * the user id, URL-encodes it, and loads the authorization page with the account and that return
 * address. The page reports the result by calling actionFromJs through the object registered as
 * wx; on success the activity posts a RenzhengEvent and closes, and otherwise it reopens itself
 * for another try.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.ToastUtils;

import java.net.URLEncoder;

/**
 * 认证-京东
 */

public class RJingdongActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Both stay null when AppPrefs holds no user; string concatenation in initData then inserts
     * the text null.
     */
    private String userId;
    private String account;// 用户认证账号

    @Override
    public int getLayoutId() {
        return R.layout.activity_renzheng_jingdong;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        UserData user= AppPrefs.getUser(this);
        if (user != null) {
            userId = user.getId();
            account=user.getAccount();
        }
    }

    @Override
    public void initData() {
        // The return address ends with u= plus the user id. Encoding turns its :, /, ?, = and &
        // into %3A, %2F, %3F, %3D and %26, so the whole address fits as one query value. If
        // encoding throws, the raw address is used.
        String returnUrl=AppConfig.baseUrl + "/s1/common/loadpage?t=J&u=" + userId;//设置完毕返回的地址，带上当前的userId
        try {
            returnUrl= URLEncoder.encode(returnUrl, "UTF-8");
        } catch (Exception e) {}
        String url = "https://open.wecash.net/auth/genui/index.html#login/jingdong/YOUR_APP_ID/" + account+ "?returnUrl=" + returnUrl;
        // Page scripts reach this activity as wx. Only methods marked @JavascriptInterface, here
        // actionFromJs, are callable from the page.
        webview.addJavascriptInterface(this, "wx");//将js需要控制本地方法的对象传入js
        // A plain WebViewClient keeps link navigation, including the return address, inside this
        // WebView instead of handing it to another app.
        webview.setWebViewClient(new WebViewClient());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);//允许JS执行
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        settings.setUseWideViewPort(true);//设置此属性——>可任意比例缩放
        settings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//使用单列方式处理布局
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {//允许https页面加载http图片等资源，不加载http脚本
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.loadUrl(url);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.left_image})
    public void onClick(View view) {
        // Hides the keyboard first so it does not stay open after the page closes.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
        }
    }

    /**
     * Called by page script on a WebView background thread, so the UI work is posted to the main
     * thread. A resultCode of 1 means success: show a toast, post a RenzhengEvent tagged JD, and
     * close. Any other value shows the failure toast, closes this page and starts a fresh one, so
     * the flow restarts from the beginning.
     */
    @JavascriptInterface
    public void actionFromJs(final int resultCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resultCode == 1) {
                    ToastUtils.getInstance().show(RJingdongActivity.this, "认证成功");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RenzhengEvent("JD"));

                    finish();
                }else{
                    ToastUtils.getInstance().show(RJingdongActivity.this, "认证失败");
                    finish();
                    start(RJingdongActivity.this);
                }
            }
        });
    }

    @Override
    public void attachPresenter() {

    }

    /**
     * No extras: the new page reads the user from AppPrefs itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RJingdongActivity.class);
        context.startActivity(intent);
    }

}
