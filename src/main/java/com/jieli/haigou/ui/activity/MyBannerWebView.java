/*
 * Hosts a web page in an X5 WebView under a title bar, taking the URL, title and share image URL
 * from the Intent built by start. Each onResume rebuilds the URL with user and platform
 * parameters, then reloads or loads it, using currentUrl to tell which. Pages can call back into
 * the activity through this object, exposed under two JavaScript names, but only while the loaded
 * page passes AppConfig.isAppPage. The back key and the left toolbar image step through the web
 * history before closing, and downloads are handed to other apps.
 */
package com.jieli.haigou.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.okhttp.helper.UrlHelper;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.view.X5WebView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBannerWebView extends BaseActivity implements DownloadListener {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.webView)
    X5WebView webview;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    @BindView(R.id.left_image1)
    ImageView left_image1;
    @BindView(R.id.right_text)
    TextView right_text;

    private String webUrl = "";
    private String title = "";
    private String imageUrl = "";
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mywebview;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        title = getIntent().getStringExtra("mWebTitle");
        webUrl = getIntent().getStringExtra("mWebUrl");
        imageUrl = getIntent().getStringExtra("mWebImageUrl");

        left_image1.setVisibility(View.VISIBLE);
        right_text.setVisibility(View.GONE);
        centerText.setText(title);

        // The same app id string is used both to create the WeChat API handle and to register it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");// 初始化appid
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Registering this object under both names lets pages call JSCallExtention and
        // actionFromJs as either wx or JSG; only methods annotated with @JavascriptInterface are
        // reachable from the page.
        webview.addJavascriptInterface(this, "wx");
        webview.addJavascriptInterface(this, "JSG");
        // The version check limits the cookie settings to API 21 and above, so older devices keep
        // the default cookie policy.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webview, true);
        }
        webview.setDownloadListener(this);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar becomes INVISIBLE, which keeps its space in the layout; any other
                // value shows the bar with the current percentage.
                if (newProgress == 100) {
                    pg1.setVisibility(View.INVISIBLE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * The URL last handed to the WebView. It is null until the first successful load, so the first
     * onResume always calls loadUrl.
     */
    String currentUrl;

    private void loadWebPage() {
        UserData userBean = AppPrefs.getUser(this);

        StringBuilder stringBuilder = new StringBuilder(webUrl);

        String Url = stringBuilder.append(webUrl.contains("?") ? "&" : "?")
                .append(String.format("userId=%s&platform=%s", userBean != null && AppConfig.isAppPage(webUrl) ? userBean.getId() : "", "android"))
                .append("_" + com.megvii.livenesslib.util.ConUtil.getVersionName(this))
                .toString();



        String url = UrlHelper.getInstance().appendCommonParams(Url,this);
        // An unchanged URL means the screen has come back to the foreground, so the page is
        // reloaded instead of loaded again. currentUrl is updated only if neither call throws.
        try {
            if (url.equals(currentUrl)) {
                webview.reload();
            } else {
                webview.loadUrl(url);
            }
            currentUrl = url;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loading here rather than in initViews refreshes the page each time the screen resumes, so a
     * change in the stored user is picked up in the userId parameter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadWebPage();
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

    public static void start(Context context, String url, String WebTitle, String imageUrl) {
        Intent intent = new Intent(context, MyBannerWebView.class);
        intent.putExtra("mWebUrl", url);
        intent.putExtra("mWebTitle", WebTitle);
        intent.putExtra("mWebImageUrl", imageUrl);
        context.startActivity(intent);
    }

    /**
     * left_image goes back in the web history and closes the screen only when there is no history.
     * left_image1 always closes the screen, and right_text opens the share sheet.
     */
    @OnClick({R.id.left_image1, R.id.right_text, R.id.left_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.left_image1:
                finish();
                break;
            case R.id.right_text:
                try {
                    // Sends {"invitation": {imageUrl, title, content, httpUrl}} to the share
                    // router. The title fills both title and content, and httpUrl is the raw
                    // webUrl without the query parameters added by loadWebPage.
                    JSONObject jsonObject = new JSONObject();

                    JSONObject invitation = new JSONObject();
                    invitation.put("imageUrl", imageUrl);
                    invitation.put("title", title);
                    invitation.put("content", title);
                    invitation.put("httpUrl", webUrl);

                    jsonObject.put("invitation", invitation);
                    ActionRouter.showInvitationShare(this, jsonObject, AppPrefs.getUser(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * h5调用APP方法，并带参
     */
    @JavascriptInterface
    public void JSCallExtention(String str) {
        // The call is posted to the UI thread before webview.getUrl is read or an action starts.
        // The isAppPage check drops calls made while the WebView shows any other page.
        runOnUiThread(() -> {
            if (!AppConfig.isAppPage(webview.getUrl())) {
                return;
            }
            LogUtils.logInfo("dev---toJump=" + str);
            ActionRouter.handleAction(this, str);
        });
    }

    /**
     * h5调用APP方法，并带参
     * JSG.actionFromJs(str)
     */
    @JavascriptInterface
    public void actionFromJs(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppConfig.isAppPage(webview.getUrl())) {
                    return;
                }
                LogUtils.logInfo("dev---str=" + str);
                // Any call that passes the check closes the screen; str is only logged.
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed (returns true) in both branches, matching the left_image
        // button. Every other key gets the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
        // s is the download URL. ACTION_VIEW hands it to another app; if no app can open it, the
        // exception is logged and nothing else happens.
        Uri uri = Uri.parse(s);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
