/*
 * Sets up the app process once: it keeps itself as the static instance, builds the dependency
 * component, then starts behavior tracking, the risk module, the WeChat API and the location
 * service, in that order.
 */
package com.jieli.haigou;

import android.app.Application;
import android.widget.ImageView;

import com.alvolix.tracking.core.BehaviorAgent;
import com.bumptech.glide.Glide;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.AppComponentImpl;
import com.jieli.haigou.module.ContextHolder;
import com.jieli.haigou.module.NetworkModule;
import com.jieli.haigou.sdk.risk.RiskConfig;
import com.jieli.haigou.sdk.risk.RiskManager;
import com.jieli.haigou.service.LocationService;
import com.jieli.haigou.util.AppUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用入口：创建依赖组件，初始化统计、风控、微信与定位。
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static BaseApplication instance;

    /**
     * 首页状态栏颜色
     */
    public static int appStatus;
    public static int colorPer;

    public static IWXAPI wxApi;

    public LocationService pushService;

    private AppComponent appComponent;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so from here on getInstance returns this application.
        instance = this;
        appComponent = AppComponentImpl.builder()
                .appModule(new ContextHolder(this))
                .networkModule(new NetworkModule())
                .build();

        // Starts tracking with the value AppUtils.getMetaData gives for the "UMENG_CHANNEL"
        // meta-data key and with AppConfig.appKey.
        BehaviorAgent.init(this, AppUtils.getMetaData(this, "UMENG_CHANNEL"), AppConfig.appKey);

        // The flag is set before start is called, so start already sees it enabled.
        RiskConfig.enabled = true;
        RiskManager.getInstance(this).start();

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registers with the same id the API object was created with.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        pushService = new LocationService(getApplicationContext());
    }

    /**
     * Null until onCreate has built it.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Loads the image at url into the view through Glide, tied to the view's own context.
     */
    public static void displayImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
