/*
 * Routes the app at launch. On first launch it hands off to SplashActivity and stops. Otherwise it
 * fetches the latest launch ad on an IO thread, saves it to the "splash" preferences on the main
 * thread, then shows the splash ad and opens Main2Activity when the ad ends. The Rx chain turns
 * any fetch error into a null value, so a failed request still reaches the splash step instead of
 * blocking startup. injectComponent supplies the AdPresenter, which here only records ad clicks.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.Guidance;
import com.jieli.haigou.ui.bean.GuidanceData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.contract.advert.AdView;
import com.jieli.haigou.ui.presenter.AdPresenter;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 启动页：首次打开进入引导页；否则取启动广告，展示后进入首页。
 */
public class WelcomeActivity extends BaseRVActivity<AdPresenter> implements AdView {

    /**
     * 启动广告结束（倒计时结束或被点击）
     */
    public interface SplashListener {
        void onSplashFinished(boolean dismissed);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        // A transparent status bar with dark icons keeps the icons visible over the welcome
        // layout.
        immersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        // Swipe-back is off, so a gesture cannot dismiss this screen before it routes the user on.
        setSwipeBackEnable(false);
    }

    @Override
    public void initData() {
        // The first launch skips the ad request. finish plus return make sure nothing below runs
        // and that back navigation cannot return here.
        if (AppPrefs.isFirstLaunch(this)) {
            SplashActivity.start(this, false);
            finish();
            return;
        }
        UserData user = AppPrefs.getUser(this);
        // A logged-out user is sent as an empty id rather than null.
        String userId = user == null ? "" : user.getId();
        // 保存最新的启动广告，再按保存的广告展示
        subscriptions.add(BaseApplication.getInstance().getAppComponent().getApiService().getGuidance(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::saveGuidance)
                .onErrorReturn(e -> null)
                .subscribe(WelcomeActivityCallback.create(this)));
    }

    /**
     * Runs on the main thread because it comes after observeOn. Storage changes only on a success
     * code: with data it overwrites the four keys, and with null data it clears the whole file. A
     * failed or null response leaves the previously saved ad in place. It returns null typed as
     * Void because the value only signals that saving is done.
     */
    private Void saveGuidance(Guidance guidance) {
        SharedPreferences.Editor editor = getSharedPreferences("splash", Context.MODE_PRIVATE).edit();
        if (guidance != null && AppConfig.successCode.equals(guidance.getCode())) {
            GuidanceData data = guidance.getData();
            if (data != null) {
                editor.putString("splash_id", data.getId())
                        .putString("splash_img_url", data.getImgUrl())
                        .putString("splash_act_url", data.getHttpUrl())
                        .putString("splash_title", data.getTitle());
            } else {
                editor.clear();
            }
            editor.apply();
        }
        return null;
    }

    /**
     * The splash ad is shown whatever the fetch outcome, and the listener goes to the home page
     * whether the ad was dismissed or ran out.
     */
    void onSubscribed(Void ignored) {
        AppUtils.showSplashAd(this, dismissed -> goNext());
    }

    /**
     * Only forwards the click to the presenter for reporting; it does not navigate.
     */
    public void reportAdClick(String id, String userId) {
        presenter.recordWelcomePv(id, userId);
    }

    public void goNext() {
        // Passes on the "notification" extra this activity was started with, which is null when
        // none was given.
        Main2Activity.start(this, getIntent().getStringExtra("notification"));
        finish();
    }

    @Override
    public void showError(String message) {
        // Errors are only logged; nothing is shown to the user and no navigation happens here.
        LogUtils.logInfo(message);
    }
}
