/*
 * Runs the carrier verification step inside an embedded web page. initData turns on JavaScript,
 * exposes this activity to the page under the name "wx" and asks the presenter for a start
 * address. The presenter answers through onYysResult, which loads that address, or through
 * showError. The page ends the step by calling actionFromJs, which posts completion events on
 * EventBus, updates the stored static user data, starts BankCardAddActivity when the stored bank
 * status is not 1, and closes the screen. The back image and the hardware back key both step back
 * through web history before closing.
 */
package com.jieli.haigou.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.Page;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.TieUserStateEvent;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.bean.YYS;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.contract.CarrierContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.CarrierPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.ToastUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class Certified3Activity extends BaseRVActivity<CarrierPresenter> implements CarrierContract.CarrierView {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Id of the stored user, read in initViews. It stays null when no user is stored and is then
     * passed as is to the presenter and the analytics map.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified_3;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("运营商认证");
        UserData mUserData = AppPrefs.getUser(this);
        if (mUserData != null) {
            userId = mUserData.getId();
        }
        MobclickAgent.onEvent(this, "certifiedOperator");//统计数据
    }

    @Override
    public void initData() {
        webview.getSettings().setJavaScriptEnabled(true);
        // The page reaches actionFromJs through this "wx" object, so it is registered before any
        // address is loaded.
        webview.addJavascriptInterface(this, "wx");
        webview.setWebViewClient(new Certified3WebViewClient());
        // The progress indicator shown here is hidden by onPageFinished, by onYysResult when the
        // response has no data, or by showError.
        showProgress("");
        presenter.fetchCarrierUrl(userId);
    }

    @Override
    protected void injectComponent(AppComponent mAppComponent) {
        DaggerAppComponent.builder().initialize(mAppComponent).build().inject(this);
    }

    @Override
    public void onYysResult(YYS yys) {//获取运营商认证地址
        // There are three outcomes. Success with data loads the redirect address and leaves hiding
        // the progress indicator to onPageFinished. Success without data only hides it. Any other
        // code shows the server message and closes the screen.
        if (AppConfig.successCode.equals(yys.getCode())) {
            if(yys.getData()!=null){
                webview.loadUrl(yys.getData().getRedirectUrl());
            } else {
                hideProgress();
            }
        } else {
            LogUtils.logInfo("fxf--------" + yys.getMsg());
            ToastUtils.getInstance().showToast(this, yys.getMsg());
            finish();
        }
    }

    @Override
    public void showError(String message) {
        hideProgress();
        // The checks run in order: no network gives a fixed toast, then the stored isChangeOnline
        // flag gives the server-busy toast, and only otherwise is the server message shown in a
        // dialog.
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
    public void onReload() {

    }

    /*
    * 外部调用
    * */
    public static void start(Context context) {
        Intent intent = new Intent(context, Certified3Activity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                // Back navigation walks the page history first and closes the activity only when
                // there is nothing left to go back to.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    // This is called from javascript
    @JavascriptInterface
    public void actionFromJs(final int action) {
        // Bridge calls arrive off the UI thread, so all the work, including finish and starting
        // activities, is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo("即将关闭activity");
                EventBus.getDefault().post(new RenzhengEvent("yys"));
                EventBus.getDefault().post(new TieUserStateEvent());
                //判断绑卡
                UserStaticData data = AppPrefs.getUserStaticData(Certified3Activity.this);
                // The stored copy is updated so the change outlives this screen. When no static
                // data is stored, only the two events are posted before closing.
                if (data != null) {
                    data.setOtcs(1);
                    LogUtils.logInfo("setUserStaticData---4");
                    AppPrefs.setUserStaticData(Certified3Activity.this, data);
                }
                if (data != null) {
                    // Any bank status other than 1 sends the user to bank card entry, and this
                    // activity closes either way.
                    if (data.getBankStatus() != 1) {
                        BankCardAddActivity.start(Certified3Activity.this);
                    }
                }
                Certified3Activity.this.finish();
            }
        });

    }

    /**
     * 拦截url跳转,在里边添加点击链接跳转或者操作
     */
    private class Certified3WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//控制网页在webview中链接中打开
            LogUtils.logInfo("URL=" + url);
            // Only http: and https: links stay in this view. Every other scheme is handed to the
            // system as a browsable VIEW intent with its component and selector cleared.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtils.logInfo("No activity for URL=" + url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }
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
        // Returning true for the back key means the default handling, which would close the
        // activity directly, never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Reports getElapsedSeconds as a timed event keyed by user id, which may be null.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        MobclickAgent.onEventValue(this, "timeOperator", map, getElapsedSeconds());//统计数据
    }

    @Override
    protected void onResume() {
        super.onResume();
        BehaviorAgent.onEnteringPage(Page.OPERATOR_PAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BehaviorAgent.onLeavingPage(Page.OPERATOR_PAGE);
    }
}
