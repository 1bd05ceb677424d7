package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.Zima;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.contract.CreditContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.CreditPresenter;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.AdvancedWebView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CertifiedZhimaActivity extends BaseRVActivity<CreditPresenter> implements View.OnTouchListener, CreditContract.CreditView,
        AdvancedWebView.WebViewCallback {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.webview)
    AdvancedWebView webview;
    private String userId;
    private String authInfoUrl;
    /**
     * When true, the next back press closes the screen. It is set by onPageFinished after a
     * back-triggered reload.
     */
    private boolean reloadBlocked = false;
    private boolean pendingReload = false;
    /**
     * Counts page finishes since the last back reload. onPageFinished re-evaluates the flags only
     * when the count is 1, 4, 7 and so on.
     */
    private int reloadCount = 0;

    /**
     * initViews overwrites this default with the intent extra, which is null when absent. Null
     * counts as not "1", so the flow then continues to Certified3Activity.
     */
    private String returnType = "1";
    private int zhimaStatus = 1;
    private String packageName;
    private String intentUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified_zhima;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("芝麻信用分");
        UserData customer = AppPrefs.getUser(this);
        if (customer != null) {
            userId = customer.getId();
        }
        returnType = getIntent().getStringExtra("returnType");

        MobclickAgent.onEvent(this, "certifiedZhima");//统计数据
    }

    @Override
    public void initData() {
        webview.setGeolocationEnabled(true);
        webview.setListener(this, this);
        webview.addJavascriptInterface(this, "wx");
        webview.setWebViewClient(new ZhimaWebViewClient());

        presenter.fetchCertification(userId);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void showError(String message) {
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
            return;
        }else if (AppPrefs.isChangeOnline(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
            return;
        }
        JiekuanDialog mDialog = new JiekuanDialog(this, "失败原因", message);
        mDialog.show();
    }

    @Override
    public void onRenZhengResult(RenZheng mRenZheng) {//判断是否芝麻信用是否已经实名认证
        // Only a success response with data and a getZhiMa value other than 1 skips the
        // authorization page. Every other case, including a failure code or missing data, shows
        // progress and requests the authorization address.
        if (mRenZheng.getCode().equals(AppConfig.successCode)) {
            if(mRenZheng.getData()!=null){
                zhimaStatus = mRenZheng.getData().getZhiMa();
                if(zhimaStatus!=1){
                    finish();
                    LogUtils.logInfo("fxf---re="+returnType);
                    // Even when skipping, the flow continues to the carrier step unless returnType
                    // is exactly "1".
                    if(!"1".equals(returnType)){
                        Certified3Activity.start(this);
                    }
                }else{
                    showProgress("");
                    presenter.fetchCreditScore(userId);
                }
            }else{
                showProgress("");
                presenter.fetchCreditScore(userId);
            }

        } else {
            showProgress("");
            presenter.fetchCreditScore(userId);
        }
    }

    @Override
    public void onZimaResult(Zima zima) {
        // A null result or a non-success code is ignored here. Success without data hides the
        // progress indicator.
        if (zima != null && zima.getCode().equals(AppConfig.successCode)) {
            if (zima.getData() != null) {
                authInfoUrl = zima.getData().getAuthInfoUrl();
                webview.loadUrl(authInfoUrl);
            } else {
                hideProgress();
            }
        }
    }

    @Override
    public void onReload() {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtils.hideKeyboard(this);
        return false;
    }

    /*
    * 外部调用
    * */
    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, CertifiedZhimaActivity.class);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image})
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.left_image:
                // Example: after the user navigates inside the page, the first back press resets
                // reloadCount to 0 and reloads authInfoUrl. That load's finish makes the count 1
                // and, with pendingReload set, sets reloadBlocked. The next back press then closes
                // the screen, unless three more page finishes (count 4) clear the block first.
                if (!webview.canGoBack() || reloadBlocked) {
                    finish();
                } else {
                    reloadCount = 0;
                    webview.loadUrl(authInfoUrl);
                    pendingReload = true;
                }
                break;
        }
    }

    private class ZhimaWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://")) {
                intentUrl = url;
                packageName = url.substring(url.indexOf("package=") + 8, url.indexOf(";end"));
                if(AppUtils.isAppInstalled(CertifiedZhimaActivity.this,packageName)){
                    openIntentUrl(url);
                }
            }else{
                view.loadUrl(url);
                if(url.contains(".apk")){
                    if(!TextUtils.isEmpty(packageName)){
                        if(AppUtils.isAppInstalled(CertifiedZhimaActivity.this,packageName)){
                            openIntentUrl(intentUrl);
                        }else{
                            openIntentUrl(url);
                        }
                    }else{
                        openIntentUrl(url);
                    }
                }
            }
            // Always returning true means the web view never follows a link by itself, and every
            // load goes through the branches above.
            return true;
        }

    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onPageIconReceived(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
        hideProgress();
        reloadCount++;
        // The count is 1 only for the first finish after a back reload, so only that finish can
        // turn a pending reload into reloadBlocked. At 4, 7 and so on, with nothing pending, the
        // block is lifted.
        if ((reloadCount % 3) == 1) {
            if (pendingReload) {
                reloadBlocked = true;
                pendingReload = false;
            } else {
                reloadBlocked = false;
            }
        }
    }

    @Override
    public void onWebError(int i, String s, String s1) {

    }

    @Override
    public void onDownloadStart(String s, String s1, String s2, long l, String s3, String s4) {

    }

    // This is called from javascript
    @JavascriptInterface
    public void actionFromJs(final String result) {
        // Bridge calls arrive off the UI thread, so the result is handled on it. An empty or null
        // result closes the screen without an event. Anything else posts a RenzhengEvent and moves
        // on to the carrier step unless returnType is "1".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo("fxf-----str--===" + result);
                if (TextUtils.isEmpty(result)) {
                    finish();
                } else {
                    EventBus.getDefault().post(new RenzhengEvent(""));
                    //跳转至运营商认证
                    CertifiedZhimaActivity.this.finish();
                    LogUtils.logInfo("fxf-----returnType--===" + returnType);
                    if (!"1".equals(returnType)) {
                        LogUtils.logInfo("fxf-----startActivity");
                        Certified3Activity.start(CertifiedZhimaActivity.this);
                    }
                }
            }
        });

    }

    /**
     * 按键（实体返回键）
     * 点击按键触发
     *
     * @param keyCode
     * @param event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Applies the same rule as the back image. Returning true keeps the key from reaching
            // the default handling.
            if (!webview.canGoBack() || reloadBlocked) {
                finish();
            } else {
                reloadCount = 0;
                webview.loadUrl(authInfoUrl);
                pendingReload = true;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openIntentUrl(String url) {
        Intent loan= null;
        try {
            // With URI_INTENT_SCHEME, an intent: address is rebuilt as the intent it describes,
            // and a plain address becomes a VIEW intent for it. Clearing the component and
            // selector leaves resolution to the action, the data and the browsable category.
            loan = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            loan.addCategory(Intent.CATEGORY_BROWSABLE);
            loan.setComponent(null);
            loan.setSelector(null);
            // A request code of -1 asks for no result. A malformed address is only printed.
            startActivityIfNeeded(loan, -1);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        MobclickAgent.onEventValue(this, "timeZhima", map, getElapsedSeconds());//统计数据
    }
}
