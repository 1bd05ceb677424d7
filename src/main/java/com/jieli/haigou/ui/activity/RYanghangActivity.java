/*
 * Shows an external authorization page in a WebView and reports its outcome to the user. initViews
 * reads the stored user, and initData builds a return URL from AppConfig.baseUrl and that user's
 * id. That return URL is URL-encoded and appended as the returnUrl parameter of the page address.
 * JavaScript is enabled, and the activity itself is exposed to the page as "wx". The page reports
 * its result by calling actionFromJs: result 1 shows a success toast and closes the screen, and
 * any other value shows a failure toast and leaves the page open.
 */
package com.jieli.haigou.ui.activity;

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
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.ToastUtils;

import java.net.URLEncoder;

public class RYanghangActivity extends BaseActivity{

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Both are copied from the stored user in initViews and stay null when no user is stored.
     * userId goes into the return URL.
     */
    private String userId;
    private String account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renzheng_yanghang;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        UserData user = AppPrefs.getUser(this);
        if(user!=null){
            userId = user.getId();
            account = user.getAccount();
        }
    }

    @Override
    public void initData() {
        String url = AppConfig.baseUrl + "/s1/common/loadpage?t=R&u="+userId;
        try {
            // Encoding turns the whole return URL into a single query value, so its own "?" and
            // "&" do not split the outer address. If encoding throws, the empty catch leaves the
            // unencoded URL in place.
            url = URLEncoder.encode(url,"UTF-8");
        } catch (Exception e) {
        }

        String loadUrl = "https://open.wecash.net/auth/genui/index.html#login/renhang/YOUR_APP_ID/YOUR_APP_KEY?returnUrl="+url;

        // Page scripts can call this activity's @JavascriptInterface methods, such as
        // actionFromJs, through the name "wx".
        webview.addJavascriptInterface(this,"wx");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webview.setWebViewClient(new WebViewClient());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //不显示webView缩放按钮
        settings.setDisplayZoomControls(false);
        // The wide viewport together with overview mode makes the page fit the screen width at
        // load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists only from API 21. Compatibility mode lets the HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.loadUrl(loadUrl);
    }

    @Override
    public void attachPresenter() {
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }


    @OnClick({R.id.left_image})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_image:
                finish();
                break;
        }
    }

    //scanResult 0H5认证失败	1H5认证成功	other认证失败
    @JavascriptInterface
    public void actionFromJs(final int scanResult){
        // JavaScript interface calls arrive on a WebView background thread, so the toast and
        // finish are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, scanResult 1 shows success and closes the screen. A result of 0 or
                // any other value shows failure and keeps the page open, so the user can retry.
                if(scanResult==1){
                    ToastUtils.getInstance().show(RYanghangActivity.this, "认证成功");
                    finish();
                }else{
                    ToastUtils.getInstance().show(RYanghangActivity.this, "认证失败");
                }
            }
        });
    }
}
