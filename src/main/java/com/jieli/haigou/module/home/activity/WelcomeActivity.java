/*
 * Splash entry screen that decides where the user lands after launch. initData requests storage
 * and phone-state permissions and starts push only if all are granted. It also forwards a deep
 * link's first path segment to MainActivity as pid, reads the saved user id and asks the presenter
 * for the shop URL. onShopUrlResult stores that URL and calls goToNextPage, which either opens
 * SplashActivity or asks for guidance data that onGuidanceResult turns into a guidance overlay or
 * a direct goToMain. goToMain opens the web view when shopUrl is non-empty, otherwise
 * MainActivity, and finishes this screen in both cases.
 */
package com.jieli.haigou.module.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.igexin.sdk.PushManager;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.DemoIntentService;
import com.jieli.haigou.base.DemoPushService;
import com.jieli.haigou.base.di.ActivityModule;
import com.jieli.haigou.base.di.ComponentBuilder;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.components.view.CommonX5WebView;
import com.jieli.haigou.components.view.SplashView;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.components.view.webView.MyBannerWebView;
import com.jieli.haigou.module.home.MainActivity;
import com.jieli.haigou.module.home.contract.HomeContract2;
import com.jieli.haigou.module.home.presenter.WelcomePresenter;
import com.jieli.haigou.module.login.activity.LoginActivity;
import com.jieli.haigou.network.bean.GuidanceData;
import com.jieli.haigou.network.bean.ShopUrlData;
import com.jieli.haigou.network.bean.UserBean;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.LogUtil;
import com.jieli.haigou.util.UserUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

/**
 * 闪屏页
 */

public class WelcomeActivity extends BaseRVActivity<WelcomePresenter> implements HomeContract2.WelcomeView {

    /**
     * Filled by onShopUrlResult; it stays empty when the response code is not success or its data
     * is null, and goToMain then opens MainActivity instead of the web view.
     */
    private String shopUrl = "";
    /**
     * Empty when no user is saved; it is still passed to loadGuidance, so the guidance request is
     * made for logged-out users too.
     */
    private String userId = "";

    /**
     * init StatusBar
     */
    @Override
    public void initStatusBar() {
        mStatusBar.b(true).a(R.color.transparent).f();
        // Disables Umeng's automatic per-activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {
        // The permission result arrives asynchronously; the rest of initData runs without waiting
        // for it.
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Push is initialized and its intent service registered only when every
                        // requested permission is granted; a partial grant leaves push unstarted.
                        if (isAll) {
                            PushManager.getInstance().initialize(getApplicationContext(), DemoPushService.class);
                            PushManager.getInstance().registerPushIntentService(WelcomeActivity.this, DemoIntentService.class);
                        }
                    }

                    // A denial is ignored, and startup continues without push.
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });

        //通过链接打开时，跳转首页并传入pid
        if (getIntent() != null && getIntent().getData() != null && !getIntent().getData().getPathSegments().isEmpty()) {
            // MainActivity is started here at once, yet this method goes on to load the shop URL,
            // so the normal flow still runs afterwards.
            Intent intent1 = new Intent(this, MainActivity.class);
            // Links without a path segment are skipped by the check above; the first segment
            // becomes the pid extra.
            intent1.putExtra("pid",getIntent().getData().getPathSegments().get(0));
            startActivity(intent1);
        }

        UserBean userBean = UserUtil.getUser(this);
        if (userBean != null) {
            userId = userBean.getId();
        }
        //友盟添加
        UMConfigure.init(this, null, null, 1, "");

        LogUtil.debug("dev-----clientId=" + PushManager.getInstance().getClientid(this));

        // Starts the chain whose result arrives in onShopUrlResult; shopUrl must be known before
        // goToNextPage decides where to go.
        mPresenter.loadShopUrl();
    }

    @Override
    public void onShopUrlResult(ShopUrlData result) {
        // A non-success code skips the save but still reaches goToNextPage, so this response never
        // stalls startup.
        if (StringUtils.isEqual(AppConstants.SUCCESS_CODE,result.getCode())) {
            ShopUrlData.DataBean dataBean = result.getData();
            if (StringUtils.isNotNull(dataBean)) {//保存超市H5地址
                shopUrl = dataBean.getL_supermarket_h5_url();
                // The URL is also persisted under the key "cancel_sell_reim_two_id" so it can be
                // read elsewhere later.
                UserUtil.saveString(this,shopUrl,"cancel_sell_reim_two_id");
            }
        }
        goToNextPage();
    }

    /**
     * 打开引导页，或请求闪屏数据
     */
    private void goToNextPage() {
        // When the splash flag is set, SplashActivity receives the shop URL and this screen
        // finishes; the guidance request is made only otherwise.
        if (UserUtil.shouldShowSplash(this)) {
            SplashActivity.start(this, false, shopUrl);
            finish();
        } else {
            mPresenter.loadGuidance(userId);
        }
    }


    @Override
    public void onGuidanceResult(GuidanceData result) {
        // A non-success code or missing data both fall through to goToMain, so every guidance
        // response leads away from this screen.
        if (AppConstants.SUCCESS_CODE.equals(result.getCode())) {
            if (result.getData() != null) {
                showGuidance(result.getData());
            } else {
                goToMain();
            }
        } else {
            goToMain();
        }
    }

    @Override
    public void onLoadFailed() {
        showLoading("");
    }

    /**
     * @param dataBean 需要展示的闪屏页图片
     */
    public void showGuidance(final GuidanceData.DataBean dataBean) {
        // An empty image URL skips the overlay and goes straight to goToMain.
        if (!TextUtils.isEmpty(dataBean.getImgUrl())) {
            SplashView.show(this, 3 , dataBean, new SplashView.OnSplashListener() {
                @Override
                public void onClose(boolean isAd) {
                    // Closing the overlay continues to goToMain whatever the value of isAd.
                    goToMain();
                }

                @Override
                public void onClick() {
                    // A click on an overlay with no target URL does nothing, and the overlay stays
                    // until it is closed.
                    if (!TextUtils.isEmpty(dataBean.getHttpUrl())) {
                        goToMain();
                        UserBean userBean = UserUtil.getUser(WelcomeActivity.this);
                        String userId = userBean == null ? "" : userBean.getId();
                        // The click is reported with the saved user's id, or an empty string when
                        // nobody is logged in.
                        mPresenter.reportGuidanceClick(dataBean.getId(),userId);

                        // When the URL contains "userId", the user's id is appended to its end,
                        // e.g. "...?userId=" plus "42" gives "...?userId=42"; with no saved user,
                        // login opens instead.
                        if (dataBean.getHttpUrl().contains("userId")) {//带用户id
                            if (userBean != null) {
                                MyBannerWebView.start(WelcomeActivity.this, dataBean.getHttpUrl() + userBean.getId(), dataBean.getTitle(), dataBean.getImgUrl());
                            } else {
                                LoginActivity.start(WelcomeActivity.this, "3");
                            }
                        } else {
                            MyBannerWebView.start(WelcomeActivity.this, dataBean.getHttpUrl(), dataBean.getTitle(), dataBean.getImgUrl());
                        }
                    }
                }
            });
        } else {
            goToMain();
        }
    }

    @Override
    public void goToWebPage() {
        CommonX5WebView.start(this, "");
        finish();
    }

    @Override
    public void goToMain() {
        if (StringUtils.isNotEmpty(shopUrl)) {
            CommonX5WebView.start(this, shopUrl);
        } else {
            MainActivity.start(this,"");
        }
        finish();
    }


    @Override
    protected void inject(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void showError(String message) {
        // Offline devices get the generic network message. Online failures show the raw message in
        // a dialog only when AppConstants.DEBUG is set, and a generic request-error toast
        // otherwise.
        if (!NetworkUtil.isNetworkAvailable((Context) this)) {
            ToastUtil.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(this, "失败原因", message).show();
            } else {
                ToastUtil.getInstance().show(this, AppConstants.REQUEST_ERROR_MSG);
            }
        }
    }

    @Override
    public void onRetry() {

    }
}
