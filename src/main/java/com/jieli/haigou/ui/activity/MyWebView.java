/*
 * Shows a web page in an X5 WebView, taking its URL and title from the Intent built by start. On
 * each onResume it adds platform and user parameters to the stored url, at most once each, and
 * passes the result through UrlHelper. It reloads when the result equals lastUrl and loads it
 * otherwise. Pages can call actionFromJs and JSCallExtention under the names wx and JSG, but only
 * pages that pass AppConfig.isAppPage are served. Destroying the screen posts a CloseAdPopupEvent
 * carrying the title.
 */
package com.jieli.haigou.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.jieli.haigou.ui.bean.support.ZhimaEvent;
import com.jieli.haigou.ui2.bean.support.CloseAdPopupEvent;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.RxBus;
import com.jieli.haigou.view.X5WebView;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

public class MyWebView extends BaseActivity implements DownloadListener {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.webView)
    X5WebView webview;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    @BindView(R.id.left_image1)
    ImageView left_image1;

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

        left_image1.setVisibility(View.VISIBLE);
        centerText.setText(title);
        // Only the help-and-feedback title shows the right-hand "我要反馈" link, which onViewClicked
        // turns into the feedback page.
        if ("帮助与反馈".equals(title)) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("我要反馈");
        }
        webview.addJavascriptInterface(this, "wx");
        webview.addJavascriptInterface(this, "JSG");

        final WebSettings setting = webview.getSettings();
        // A wide viewport with overview mode lays pages out at their declared width, then zooms
        // out to fit the screen.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        webview.setDownloadListener(this);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // At 100 the bar is GONE and frees its layout space; otherwise it shows the
                    // current percentage.
                    pg1.setVisibility(View.GONE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * The URL last given to the WebView, used to choose between reload and loadUrl.
     */
    String lastUrl;

    @Override
    protected void onResume() {
        super.onResume();
        if (!url.contains("platform")) {
            url += (url.contains("?") ? "&" : "?") + "platform=" + "android_" + com.megvii.livenesslib.util.ConUtil.getVersionName(this);
        }
        UserData userBean = AppPrefs.getUser(this);
        // The userId is added only for a signed-in user on an app page. If the user signs in
        // later, the next onResume adds it then.
        if (!url.contains("userId") && userBean != null && AppConfig.isAppPage(url)) {
            if (url.contains("?")) {
                url += "&userId=" + (userBean != null ? userBean.getId() : "");
            } else {
                url += "?userId=" + (userBean != null ? userBean.getId() : "");
            }
        }

        String Url = UrlHelper.getInstance().appendCommonParams(url, this);

        try {
            // An unchanged URL reloads the current page. lastUrl is set only if neither call
            // throws.
            if (Url.equals(lastUrl)) {
                webview.reload();
            } else {
                webview.loadUrl(Url);
            }
            lastUrl = Url;
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    public static void start(Context context, String url, String WebTitle) {
        Intent intent = new Intent(context, MyWebView.class);
        intent.putExtra("mWebUrl", url);
        intent.putExtra("mWebTitle", WebTitle);
        context.startActivity(intent);
    }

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
            // A signed-in user gets a new instance of this screen showing the feedback page;
            // anyone else is sent to login.
            case R.id.right_text:
                if (AppPrefs.getUser(this) != null) {
                    start(this, "http://www.mall.example/h5/h5Page/feedback.html", "我要反馈");
                } else {
                    LoginActivity.start(this, "1");
                }
                break;
        }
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
                // The screen closes first, then str is posted on EventBus as a ZhimaEvent for
                // whichever subscriber handles it.
                finish();
                EventBus.getDefault().post(new ZhimaEvent(str));
            }
        });
    }

    /**
     * h5调用APP方法，并带参
     */
    @JavascriptInterface
    public void JSCallExtention(String str) {
        runOnUiThread(() -> {
            if (AppConfig.isAppPage(webview.getUrl())) {
                ActionRouter.handleAction(this, str);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whatever the cause, with the title read in initViews.
        RxBus.getInstance().post(new CloseAdPopupEvent(title));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in both branches, the same as the left_image toolbar button.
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
        // s is the download URL, opened through ACTION_VIEW by another app; if no app can open it,
        // the exception is only logged.
        Uri uri = Uri.parse(s);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
