/*
 * Invitation screen that shows a web page in an X5WebView and lets that page call back into the
 * app. initViews builds the page address, appending the stored user's id as a query parameter when
 * a user is stored. It then sets up viewport scaling, exposes this activity to page scripts and
 * loads the page. Script calls to JSCallExtention are moved to the UI thread and handed to
 * JsCallManager. showFailure chooses between two toasts and a dialog, and activity results and
 * teardown are forwarded to the share SDK.
 */
package com.jieli.haigou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.ActionBar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.manager.JsCallManager;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.contract.ShareMyView;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.PlainPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;

public class ShareMyActivity extends BaseRVActivity<PlainPresenter> implements ShareMyView {
  @BindView(R.id.center_text)
  TextView centerText;
  @BindView(R.id.webview)
  X5WebView webview;
  /**
   * Set only when a stored user exists; otherwise it stays null and the page loads without the
   * query parameter.
   */
  private String  userId;
  private UserData user;


  public static void start(Context context) {
    Intent starter = new Intent(context, ShareMyActivity.class);
    context.startActivity(starter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_share;
  }


  @SuppressLint("NewApi")
  @Override
  public void initViews() {
    immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    centerText.setText("邀请好友");

    // Default address, used when no user is stored.
    String url = "https://www.shop.example/h5/h5Page/invitation.html";

    user = AppPrefs.getUser(this);
    if (user != null){
      userId = user.getId();
      // For example, a stored user id of 42 gives the same address with the query userId=42
      // appended.
      url = "https://www.shop.example/h5/h5Page/invitation.html?userId=" + userId;
    }

    // 设置ActionBar
    ActionBar localActionBar = getSupportActionBar();
    if (localActionBar != null) {
      // setDisplayOptions replaces all display flags with the single custom flag, so title and
      // home display are turned off on this bar.
      localActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    }


    WebSettings webView = webview.getSettings();
    //将图片调整到适合webview的大小
    webView.setUseWideViewPort(true);
    webView.setLoadWithOverviewMode(true); // 缩放至屏幕大小

    // The same object is registered under two script names, so the page can reach JSCallExtention
    // through either name.
    webview.addJavascriptInterface(this, "android");
    webview.addJavascriptInterface(this, "JSG");

    webview.setWebViewClient(new WebViewClient(){
      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) { //SSL证书错误
        super.onReceivedSslError(webView, handler, error);
      }
    });


    webview.loadUrl(url);


  }


  @Override
  public void initData() {

  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerAppComponent.builder().initialize(appComponent).build().inject(this);

  }

  @Override
  public void showFailure(String error) {
    // Network state is checked first, so an offline device always gets the network message
    // regardless of the error text. Online, the AppPrefs flag decides between the generic busy
    // message and a dialog showing the raw error.
    if(!AppUtils.isNetworkAvailable(this)){
      ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
    }else{
      if (AppPrefs.isChangeOnline(this)) {
        ToastUtils.getInstance().show(this, AppConfig.serverBusyMsg);
      }else{
        new JiekuanDialog(this,"失败原因",error).show();
      }

    }
  }

  @JavascriptInterface
  public void JSCallExtention(String string) {
    // Script bridge calls arrive off the UI thread, so the handling is posted to the UI thread
    // before JsCallManager runs.
    runOnUiThread(() -> JsCallManager.handle(this, string));
  }

  @Override
  public void initPresenter() {

  }

  @OnClick(R.id.left_image)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left_image:
        finish();
        break;
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data){
    super.onActivityResult(requestCode, resultCode, data);
    // Passes every result on to the share SDK so it receives the results of flows it launched from
    // this activity.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the share SDK's hold on this activity after the base teardown.
    UMShareAPI.get(this).release();
  }
}
