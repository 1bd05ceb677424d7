/*
 * Hosts the app's four bottom tabs and drives the popups and checks that run once it opens.
 * initViews registers for EventBus and shows the first tab, then initData starts the presenter
 * loads (user info, data type, user stats, update check, popup content) and asks for runtime
 * permissions. Presenter results come back through the MainContract.MainView callbacks, which
 * store data, toggle the borrow tab or open dialogs. Popup ads are shown one at a time: the
 * adIndex field walks the advertising list, and after the last ad the chain falls through to the
 * refuse ads or the discount lookup. EventBus login, logout, tab-change and bank-card events
 * reload the popup data or switch tabs.
 */
package com.jieli.haigou.module.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.DemoPushService;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.ui2.bean.support.CloseAdPopupEvent;
import com.jieli.haigou.components.event.ConfigEvent;
import com.jieli.haigou.components.event.LoginEvent;
import com.jieli.haigou.ui.bean.support.LoginOutEvent;
import com.jieli.haigou.ui2.bean.support.Main2ChanegEvent;
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.ui.dialog.YouhuijuanPop;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.config.GlobalState;
import com.jieli.haigou.ui.activity.HoumenActivity;
import com.jieli.haigou.module.home.contract.MainContract;
import com.jieli.haigou.module.home.presenter.MainPresenter;
import com.jieli.haigou.module.home.fragment.BorrowFragment;
import com.jieli.haigou.ui2.fragment.GoodsFragment;
import com.jieli.haigou.module.home.fragment.HomeGoodsFragment;
import com.jieli.haigou.ui2.fragment.MineFragment;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.module.mine.setting.dialog.ProgressDialog;
import com.jieli.haigou.module.mine.setting.dialog.UpdateDialog;
import com.jieli.haigou.network.bean.AdInfoBean;
import com.jieli.haigou.ui2.bean.BouncedInfo;
import com.jieli.haigou.ui2.bean.DataType;
import com.jieli.haigou.ui.bean.Notice;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.network.bean.UserStaticBean;
import com.jieli.haigou.network.bean.UserStaticData;
import com.jieli.haigou.util.RxBus;
import com.jieli.haigou.util.UserUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.StatisticsUtil;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.download.ApkInstaller;
import com.jieli.haigou.util.download.DownloadProgress;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.DepthPageTransformer;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.ui.bean.Updata;
import com.jieli.haigou.ui2.bean.FindDiscountInfo;

public class MainActivity extends BaseRVActivity<MainPresenter> implements MainContract.MainView {


    /**
     * Target view for the Glide load in showAdDialog; the loaded bitmap only sets the popup's
     * aspect ratio and is not shown in this view directly.
     */
    @BindView(R.id.image_ad)
    ImageView mImageAd;

    /**
     * Bottom menu items. switchTab sets exactly one of them as selected, and the borrow item's
     * visibility also follows the user-stat flag.
     */
    @BindView(R.id.layout_menu_borrow)
    LinearLayout mlayoutMenuBorrow;
    @BindView(R.id.layout_menu_goods)
    LinearLayout mlayoutMenuGoods;
    @BindView(R.id.layout_menu_home)
    LinearLayout mlayoutMenuHome;
    @BindView(R.id.layout_menu_mine)
    LinearLayout mlayoutMenuMine;
    /**
     * Tab fragments, created lazily by switchTab or recovered by tag after the activity is
     * recreated, so each tag is added to the container at most once.
     */
    private HomeGoodsFragment homeFragment;
    private BorrowFragment borrowFragment;
    private GoodsFragment goodsFragment;
    private MineFragment mineFragment;
    /**
     * Position in the advertising list currently shown by showAdDialog; reset to 0 when a new list
     * arrives and again after the list is exhausted.
     */
    private int adIndex;
    /**
     * Logged-in user, or null for a guest; re-read from AppPrefs on startup, on login events and
     * on ad clicks.
     */
    private UserData currentUser;
    private ProgressDialog progressDialog;
    /**
     * Set by a long press on the home item and cleared by the long press on the goods item that
     * uses it.
     */
    private boolean homeLongPressed = false;

    /**
     * Requested together in one XXPermissions call from initData.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Empty string for a guest; this is what the presenter loads receive when no one is logged in.
     */
    private String userId = "";

    //新建的service类名
    private Class pushServiceClass = DemoPushService.class;
    /**
     * Set in initViews and cleared in onDestroy only if it still points at this activity.
     */
    public static MainActivity instance;

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
        // hideLoading is empty, so this progress stays up until showError or other code calls
        // hideProgress.
        showProgress("");
    }

    @Override
    public void showError(String msg) {
        // Picks one message: a network toast when offline, a detail dialog in debug builds,
        // otherwise a generic failure toast.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else if (AppConstants.DEBUG) {
            new DebugErrorDialog(this, "失败原因", msg).show();
        } else {
            ToastUtils.getInstance().show(this, AppConstants.REQUEST_FAILED_MSG);
        }
    }

    /**
     * The notification extra is read in initData as a Notice JSON string.
     */
    public static void start(Context context, String notification) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("notification", notification);
        context.startActivity(intent);
    }

    /**
     * Shows the refuse ads at most once per calendar day: the last shown date is stored, and a
     * stored value that contains today's yyyy-MM-dd string returns early. The date is saved before
     * the image loads, so a failed load still uses up the day.
     */
    private void showRefuseAds(List<BouncedInfo.RefuseBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(new Date());
        String show = UserUtil.getRefuseAdDate(this);
        if (show != null && show.contains(dateString)) {
            return;
        }
        UserUtil.saveRefuseAdDate(this, dateString);
        final List<AdInfo> infos = new ArrayList<>();
        for (BouncedInfo.RefuseBean ad :
                list) {
            AdInfo adInfo = new AdInfo();
            adInfo.setUrl(ad.getHttpUrl());
            adInfo.setAdId(ad.getId());
            adInfo.setTitle(ad.getTitle());
            adInfo.setActivityImg(ad.getImgUrl());
            infos.add(adInfo);
        }
        // Only the first ad's image is loaded, and its shape sets the ratio for the whole pager
        // that AdManager builds from every entry.
        Glide.with(MainActivity.this)
                .asBitmap()
                .load(infos.get(0).getActivityImg())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // Width over height rounded to four decimals, e.g. 750 by 1000 pixels
                        // gives 0.7500, and 1080 by 1920 gives 0.5625.
                        BigDecimal backImgWidth = new BigDecimal(Float.toString(resource.getWidth()));
                        BigDecimal backImgHeight = new BigDecimal(Float.toString(resource.getHeight()));
                        float withPerHeight = backImgWidth.divide(backImgHeight, 4, BigDecimal.ROUND_HALF_UP).floatValue();


                        AdManager adManager = new AdManager(MainActivity.this, infos);
                        adManager.setOverScreen(true)//设置图片超出屏幕
                                .setPageTransformer(new DepthPageTransformer())//过度效果自行设置
                                .setWidthPerHeight(withPerHeight)//模态框宽高比,用于在不同分辨率手机上正常显示
                                .setBackViewColor(Color.parseColor("#AA333333"))//模态框背景半透明颜色
                                .setDialogCloseable(true)//模态框是否可以关闭
                                .setBounciness(0)
                                .setSpeed(20)//ViewPage滑动切换速度,
                                .setOnImageClickListener(new AdManager.OnImageClickListener() {//模态框的图片点击监听
                                                             @Override
                                                             public void onImageClick(View view, AdInfo advInfo) {
                                                                 adManager.dismissAdDialog();
                                                                 currentUser = AppPrefs.getUser(MainActivity.this);
                                                                 // This local userId shadows the field, so a guest
                                                                 // click is reported with an empty id.
                                                                 String userId = "";
                                                                 if (currentUser == null) {
                                                                     LoginActivity.start(MainActivity.this, "1");
                                                                 } else {
                                                                     userId = currentUser.getId();

                                                                     // Appends the user id and account as a query string
                                                                     // to the ad URL before opening it in the web view.
                                                                     String autoLogin = String.format("?qbUserId=%s&account=%s&platform=android&source=91jsg", currentUser.getId(), currentUser.getAccount());

                                                                     advInfo.setUrl(advInfo.getUrl() + autoLogin);
                                                                     MyWebView.start(MainActivity.this, advInfo.getUrl(), advInfo.getTitle());
                                                                 }
                                                                 // The click is reported to the presenter whether or
                                                                 // not the user was logged in.
                                                                 presenter.clickAd(advInfo.getAdId(), userId);
                                                             }
                                                         }
                                ).showAdDialog(-11);//显示模态框
                    }
                });
    }

    /**
     * Picks one popup: advertising ads if any, otherwise refuse ads, otherwise a discount lookup
     * for a logged-in user using the voucher and coupon ids saved earlier by onDiscountLoaded.
     */
    private void showAds(List<BouncedInfo.AdvertisingBean> bouncedInfo, List<BouncedInfo.RefuseBean> refuse) {
        adIndex = 0;
        if (bouncedInfo != null && bouncedInfo.size() > 0) {
            List<AdInfoBean> adInfos = new ArrayList<>();
            for (BouncedInfo.AdvertisingBean ad :
                    bouncedInfo) {
                AdInfoBean adInfo = new AdInfoBean();
                adInfo.setUrl(ad.getHttpUrl());
                adInfo.setAdId(ad.getId());
                adInfo.setTitle(ad.getTitle());
                adInfo.setActivityImg(ad.getImgUrl());
                // The needLogin value is stored in the ActivityImgId slot; the click handler in
                // showAdDialog reads it back to decide whether login is required.
                adInfo.setActivityImgId(ad.getNeedLogin());
                adInfo.setJumpPage(ad.getJumpPage());
                adInfo.setJumpType(ad.getJumpType());
                adInfos.add(adInfo);
            }
            // Exceptions thrown while building or showing the dialog are reported to the crash
            // reporter instead of crashing the activity.
            try {
                showAdDialog(refuse, adInfos);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }

        } else if (refuse != null && refuse.size() > 0) {
            showRefuseAds(refuse);
        } else {
            if (currentUser != null) {
                String fixedVoucherId = (String) AppPrefs.loadObject(this, "fixedVoucherId");
                String tempVoucherId = (String) AppPrefs.loadObject(this, "tempVoucherId");
                String couponId = (String) AppPrefs.loadObject(this, "couponId");
                presenter.loadDiscounts(currentUser.getId(), fixedVoucherId, tempVoucherId, couponId);
            }
        }
    }

    /**
     * context is set to this activity in initViews; borrows keeps the borrow list from the latest
     * popup response.
     */
    Context context;
    List<BouncedInfo.AdvertisingBean> borrows;


    /**
     * Shows adInfos[adIndex] as a single-page dialog. Closing it or finishing its target page
     * increments adIndex and calls this method again. Once adIndex reaches the list size, it falls
     * back like showAds: with two ads, indices 0 and 1 are shown, and at 2 the else branch runs.
     */
    private void showAdDialog(List<BouncedInfo.RefuseBean> refuse, List<AdInfoBean> adInfos) {
        if (adInfos != null && adIndex < adInfos.size()) {
            final List<AdInfo> infos = new ArrayList<>();
            infos.add(adInfos.get(adIndex));
            Glide.with(MainActivity.this)
                    .asBitmap()
                    .load(infos.get(0).getActivityImg())
                    .into(new CustomViewTarget<ImageView, Bitmap>(mImageAd) {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            BigDecimal backImgWidth = new BigDecimal(Float.toString(resource.getWidth()));
                            BigDecimal backImgHeight = new BigDecimal(Float.toString(resource.getHeight()));
                            float withPerHeight = backImgWidth.divide(backImgHeight, 4, BigDecimal.ROUND_HALF_UP).floatValue();


                            AdManager adManager = new AdManager(MainActivity.this, infos);
                            adManager.setOverScreen(true)//设置图片超出屏幕
                                    .setPageTransformer(new DepthPageTransformer())//过度效果自行设置
                                    .setWidthPerHeight(withPerHeight)//模态框宽高比,用于在不同分辨率手机上正常显示
                                    .setBackViewColor(Color.parseColor("#AA333333"))//模态框背景半透明颜色
                                    .setDialogCloseable(true)//模态框是否可以关闭
                                    .setBounciness(0)
                                    .setSpeed(20)//ViewPage滑动切换速度,
                                    .setOnImageClickListener(new AdManager.OnImageClickListener() {//模态框的图片点击监听
                                                                 @Override
                                                                 public void onImageClick(View view, AdInfo advInfo) {
                                                                     adManager.dismissAdDialog();

                                                                     currentUser = AppPrefs.getUser(MainActivity.this);
                                                                     // Reports the click with the userId field, which is
                                                                     // empty for a guest, before any navigation.
                                                                     presenter.clickAd(advInfo.getAdId(), userId);

                                                                     AdInfoBean urlBean = null;
                                                                     String url = "";
                                                                     // Login is forced only when the needLogin value
                                                                     // copied in showAds is 1; guests can still follow
                                                                     // other ads.
                                                                     if (currentUser == null && advInfo.getActivityImgId() == 1) {
                                                                         LoginActivity.start(MainActivity.this, "1");
                                                                     } else if (advInfo instanceof AdInfoBean) {
                                                                         urlBean = (AdInfoBean) advInfo;

                                                                         // Jump type 0 opens the URL in the web view, and an
                                                                         // empty URL returns before the close-event
                                                                         // subscription below is added. Any other type is
                                                                         // wrapped as {"type":"<jumpPage>"} JSON for
                                                                         // ActionRouter.
                                                                         if (urlBean.getJumpType() == 0) {//www
                                                                             if (TextUtils.isEmpty(advInfo.getUrl())) {
                                                                                 return;
                                                                             }
                                                                             MyWebView.start(MainActivity.this, advInfo.getUrl(), advInfo.getTitle());
                                                                         } else {//APP内跳转
                                                                             url = "{\"type\":\"" + urlBean.getJumpPage() + "\"}";
                                                                             ActionRouter.handleAction(MainActivity.this, url);
                                                                         }

                                                                         // Waits for the opened page to post a
                                                                         // CloseAdPopupEvent whose title matches this ad,
                                                                         // then moves on to the next ad. A new subscription
                                                                         // is added to subscriptions on every such click.
                                                                         subscriptions.add(RxBus.getInstance().subscribe(CloseAdPopupEvent.class, event -> {
                                                                             if (advInfo.getTitle().equals(event.title)) {
                                                                                 adIndex++;
                                                                                 showAdDialog(refuse, adInfos);
                                                                             }
                                                                         }));
                                                                     }
                                                                 }
                                                             }
                                    ).setOnCloseClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View closeView) {
                                    // Closing without clicking also advances to the next ad.
                                    adIndex++;
                                    showAdDialog(refuse, adInfos);
                                }
                            })
                                    .showAdDialog(-12);//显示模态框
                        }

                        @Override
                        protected void onResourceLoading(@Nullable Drawable placeholder) {
                            super.onResourceLoading(placeholder);
                        }

                        // With an empty failure callback, a failed image load shows nothing and
                        // does not advance the chain.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            // Reset so the next list starts from its first ad.
            adIndex = 0;
            if (refuse != null && refuse.size() > 0) {
                showRefuseAds(refuse);
            } else {
                if (currentUser != null) {
                    String fixedVoucherId = (String) AppPrefs.loadObject(this, "fixedVoucherId");
                    String tempVoucherId = (String) AppPrefs.loadObject(this, "tempVoucherId");
                    String couponId = (String) AppPrefs.loadObject(this, "couponId");
                    presenter.loadDiscounts(currentUser.getId(), fixedVoucherId, tempVoucherId, couponId);
                }
            }
        }
    }

    /**
     * Only forwards to presenter.clickAd with the given ids.
     */
    public void loadVouchers(String activityId, String userId) {
        presenter.clickAd(activityId, userId);
    }

    @Override
    public void onBouncedInfoLoaded(BaseModel<BouncedInfo> bouncedInfo) {
        // Non-success codes are ignored, so no popup is shown.
        if (AppConstants.SUCCESS_CODE.equals(bouncedInfo.getCode())) {
            final List<BouncedInfo.AdvertisingBean> advertising = bouncedInfo.getData().getAdvertising();
            borrows = bouncedInfo.getData().getBorrows();
            final List<BouncedInfo.RefuseBean> refuse = bouncedInfo.getData().getRefuse();
            // For a logged-in user with borrow entries, the popups wait until a ConfigEvent
            // arrives on RxBus; type "1" also sets the popup-shown flag, which onPause clears
            // again.
            if (borrows != null && borrows.size() > 0 && AppPrefs.getUser(this) != null) {
                subscriptions.add(RxBus.getInstance().subscribe(ConfigEvent.class, configEvent -> {
                    if (StringUtils.isEquals("1", configEvent.type)) {
                        UserUtil.setPopupShown(this, true);
                    }
                    showAds(advertising, refuse);
                }));
            } else {
                showAds(advertising, refuse);
            }
        }
    }

    @Override
    public void onUserStaticLoaded(UserStaticData userStaticData) {
        // The borrow tab is hidden only when hiddenReceive is "0"; any other or missing value
        // shows it.
        if (StringUtils.isNotNull(userStaticData) && StringUtils.isNotNull(userStaticData.getData()) && StringUtils.isEquals(userStaticData.getData().getHiddenReceive(), "0")) {
            mlayoutMenuBorrow.setVisibility(View.GONE);
        } else {
            mlayoutMenuBorrow.setVisibility(View.VISIBLE);
        }
        // Saves the stats so onResume can apply its own hiddenReceive check later.
        UserUtil.saveUserStatic(this, userStaticData.getData());
    }

    @Override
    public void onDiscountLoaded(BaseModel<List<FindDiscountInfo>> discountData) {
        // Non-success responses, a null list and an empty list show nothing.
        if (!AppConstants.SUCCESS_CODE.equals(discountData.getCode()) || discountData.getData() == null) {
            return;
        }
        if (discountData.getData().size() <= 0) {
            return;
        }
        final YouhuijuanPop youhuijuanPop = new YouhuijuanPop(discountData.getData(), MainActivity.this);
        youhuijuanPop.setClickListener(view -> {
            // Saves ids by position: the first item becomes couponId, the second fixedVoucherId
            // and the third tempVoucherId; items after the third are not stored. showAds and
            // showAdDialog read these keys back for the next discount lookup.
            for (int i = 0; i < discountData.getData().size(); i++) {

                if (i == 0) {
                    AppPrefs.saveObject(this, discountData.getData().get(i).getId(), "couponId");
                }
                if (i == 1) {
                    AppPrefs.saveObject(this, discountData.getData().get(i).getId(), "fixedVoucherId");
                }
                if (i == 2) {
                    AppPrefs.saveObject(this, discountData.getData().get(i).getId(), "tempVoucherId");
                }
            }
            for (FindDiscountInfo dataBean : discountData.getData()) {
                switch (dataBean.getDiscountType()) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                }
            }
            // This activity also receives the event in chanegEvent, so confirming the popup
            // switches to tab 0.
            EventBus.getDefault().post(new Main2ChanegEvent(0));
            youhuijuanPop.dismiss();
        });
        youhuijuanPop.show();
    }

    @Override
    public void onDataTypeLoaded(DataType data) {
        // Cached under the "dataType" key.
        AppPrefs.saveObject(this, data, "dataType");
    }


    private void onDownloadProgress(DownloadProgress progress) {
        // Updates only while the download dialog is showing and the download is still incomplete.
        if (progressDialog != null && progressDialog.isShowing() && progress.isIncomplete()) {
            progressDialog.setProgress(progress.getCurrent(), progress.getTotal());
        }
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component with an ActivityModule for this activity and injects this
        // activity's dependencies.
        ComponentBuilder.builder()
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Must run before any event is posted, because chanegEvent and the login handlers depend
        // on it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        context = this;
        immersionBar.statusBarColor(R.color.white)
                .titleBar(R.id.top_view)
                .fitsSystemWindows(true)
                .init();
        // Swipe-back is turned off for this screen.
        setSwipeBackEnable(false);
        // Shows the home tab when the activity starts.
        switchTab(0);
        instance = this;
    }

    @Override
    public void initData() {
        // Reports an app-open statistic; onDestroy reports the matching close.
        StatisticsUtil.report("600001", "1", "", "", "打开APP");
        currentUser = AppPrefs.getUser(this);
        // Only logged-in users get the user-info load, the crash-report user id and retries of any
        // pending cancellations stored under the two cancel_sell_reim keys.
        if (currentUser != null) {
            userId = currentUser.getId();
            presenter.loadUserInfo(userId);
            CrashReport.setUserId(currentUser.getAccount());
            String product = (String) AppPrefs.loadObject(this, "cancel_sell_reim_one_id");
            String disposal = (String) AppPrefs.loadObject(this, "cancel_sell_reim_two_id");
            if (StringUtils.isNotEmpty(product)) {
                presenter.cancelSellReim(this, product, 1);
            }
            if (StringUtils.isNotEmpty(disposal)) {
                presenter.cancelSellReim(this, disposal, 2);
            }
        }
        presenter.loadDataType();
        // These loads run for guests as well, with userId still empty.
        presenter.loadUserStatic(userId);
        presenter.checkUpdate();
        presenter.loadBouncedInfo(userId);
        requestPermissions();

        // Download progress feeds the update dialog through onDownloadProgress.
        ApkInstaller.progressObservable().subscribe(this::onDownloadProgress);
        String getNotification = getIntent().getStringExtra("notification");
        // The notification JSON opens its URL in the web view when present, otherwise it routes by
        // skipType wrapped as {"type":"<skipType>"}.
        if (!TextUtils.isEmpty(getNotification)) {
            Gson gson = new Gson();
            Notice notice = gson.fromJson(getNotification, Notice.class);
            if (!TextUtils.isEmpty(notice.getUrl())) {
                MyWebView.start(this, notice.getUrl(), notice.getTitle());
            } else {
                String url = "{\"type\":\"" + notice.getSkipType() + "\"}";
                ActionRouter.handleAction(this, url);
            }
        }
    }

    @OnClick({R.id.layout_menu_home,
            R.id.layout_menu_borrow,
            R.id.layout_menu_goods,
            R.id.layout_menu_mine
    })
    public void onViewClicked(View view) {
        // Ignores clicks that ClickUtils.isValidClick rejects for this view id.
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                case R.id.layout_menu_home:
                    switchTab(0);
                    break;
                case R.id.layout_menu_borrow:
                    switchTab(1);
                    break;
                case R.id.layout_menu_goods:
                    switchTab(2);
                    break;
                case R.id.layout_menu_mine:
                    switchTab(3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reassigned with a fresh transaction on every tab switch.
     */
    private FragmentTransaction transaction;

    /**
     * Guests asking for tab 1 are sent to login with "2" and the current tab stays. Otherwise it
     * recovers any fragments by tag, hides all of them, then adds the chosen fragment on first use
     * or shows it again, updates the menu selection and commits once. An index outside 0 to 3
     * commits a transaction that only hides.
     */
    private void switchTab(int index) {
        /**
         * 是否登录
         */
        if (index == 1 && !StringUtils.isNotNull(currentUser)) {
            LoginActivity.start(this, "2");
            return;
        }
        transaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment == null) homeFragment = (HomeGoodsFragment) getSupportFragmentManager().findFragmentByTag("home");
        if (borrowFragment == null) borrowFragment = (BorrowFragment) getSupportFragmentManager().findFragmentByTag("borrow");
        if (goodsFragment == null) goodsFragment = (GoodsFragment) getSupportFragmentManager().findFragmentByTag("goods");
        if (mineFragment == null) mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        hideFragments(transaction);

        currentIndex = index;
        switch (index) {
            case 0:
                immersionBar.statusBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .init();
                if (homeFragment == null) {
                    homeFragment = new HomeGoodsFragment();
                    transaction.add(R.id.fragment, homeFragment, "home");
                } else {
                    transaction.show(homeFragment);
                }
                mlayoutMenuHome.setSelected(true);
                mlayoutMenuBorrow.setSelected(false);
                mlayoutMenuGoods.setSelected(false);
                mlayoutMenuMine.setSelected(false);
                break;
            case 1:
                immersionBar.statusBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .init();
                if (borrowFragment == null) {
                    borrowFragment = new BorrowFragment();
                    transaction.add(R.id.fragment, borrowFragment, "borrow");
                } else {
                    transaction.show(borrowFragment);
                }
                mlayoutMenuHome.setSelected(false);
                mlayoutMenuBorrow.setSelected(true);
                mlayoutMenuGoods.setSelected(false);
                mlayoutMenuMine.setSelected(false);
                break;
            case 2:
                immersionBar.statusBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .init();
                if (goodsFragment == null) {
                    goodsFragment = new GoodsFragment();
                    transaction.add(R.id.fragment, goodsFragment, "goods");
                } else {
                    transaction.show(goodsFragment);
                }
                mlayoutMenuHome.setSelected(false);
                mlayoutMenuBorrow.setSelected(false);
                mlayoutMenuGoods.setSelected(true);
                mlayoutMenuMine.setSelected(false);
                break;
            case 3:
                // The mine tab uses a transparent status bar and does not set fitsSystemWindows,
                // unlike the other three tabs.
                immersionBar.statusBarColor(R.color.transparent).init();
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fragment, mineFragment, "mine");
                } else {
                    transaction.show(mineFragment);
                }
                mlayoutMenuHome.setSelected(false);
                mlayoutMenuBorrow.setSelected(false);
                mlayoutMenuGoods.setSelected(false);
                mlayoutMenuMine.setSelected(true);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Null fragments are skipped, so this can run before any tab has been created.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (borrowFragment != null) {
            transaction.hide(borrowFragment);
        }
        if (goodsFragment != null) {
            transaction.hide(goodsFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Index of the last tab passed to switchTab.
     */
    int currentIndex = 0;

    private void requestPermissions() {
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Set when the library reports granted permissions, even when isAll is
                        // false; denial leaves the flag as it was.
                        GlobalState.permissionsGranted = true;
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }

    @Override
    public void onUpdateLoaded(Updata updataData) {
        // The remote and local versions have their dots removed only to check that both are
        // numeric, e.g. "2.1.0" becomes "210". The comparison itself uses the dotted strings, and
        // the dialog appears only when compareVersion returns a positive result.
        if (updataData.getData() != null) {
            //检查版本是否有更新
            String versionCode = updataData.getData().getVersion().replace(".", "");
            String localVersion = AppUtils.getVersionName().replace(".", "");
            if (AppUtils.isNumeric(versionCode) && AppUtils.isNumeric(localVersion)) {
                if (AppUtils.compareVersion(updataData.getData().getVersion(), AppUtils.getVersionName()) > 0) {
                    // The upgrade is forced only when hasForcedUpgrade is "1".
                    boolean isForced = StringUtils.isEquals("1",
                            updataData.getData().getHasForcedUpgrade());
                    UpdateDialog updateDialog = new UpdateDialog(this,
                            updataData.getData().getContent(),
                            isForced) {
                        @Override
                        public void onConfirm() {
                            // Storage permission is asked for before the APK download; if it is
                            // denied, a toast appears and the dialog stays open.
                            XXPermissions.with(MainActivity.this)
                                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(new OnPermission() {
                                        @Override
                                        public void hasPermission(List<String> granted, boolean isAll) {
                                            dismiss();
                                            prepareDownload();
                                            downloadApk(updataData.getData().getVersionUrl(),
                                                    updataData.getData().getVersion());
                                        }

                                        @Override
                                        public void noPermission(List<String> denied, boolean quick) {
                                            ToastUtils.getInstance().show(MainActivity.this, "下载安装新版APK需要读取权限");
                                        }
                                    });
                        }
                    };
                    updateDialog.show();
                }
            }

        }
    }

    private void prepareDownload() {
    }


    /**
     * 更新APP
     *
     * @param downUrl     url
     * @param versionCode 版本
     */
    private void downloadApk(String downUrl, String versionCode) {
        // When deleteApk returns true, no download is started.
        if (ApkInstaller.deleteApk(versionCode)) {
            return;
        }
        ApkInstaller.downloadApk(downUrl, versionCode)
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        dismissDownloadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        dismissDownloadDialog();
                    }

                    @Override
                    public void onNext(File file) {
                        // Requests one more item, matching the request(1) in onStart.
                        request(1);
                        if (file != null) {
                            ApkInstaller.installApk(file);
                        }
                        // The activity finishes after the installer is started, and also when the
                        // file is null.
                        MainActivity.this.finish();
                    }

                    @Override
                    public void onStart() {
                        request(1);
                        showDownloadDialog();
                    }
                });
    }

    protected void showDownloadDialog() {
        // The dialog is created once and reused for later downloads.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }


    protected void dismissDownloadDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();

        }
    }


    /**
     * Time of the last back press that showed the exit toast, in milliseconds; 0 until the first
     * press.
     */
    private long lastBackPressTime = 0L;

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 点击的返回键
            long currentTimeMillis = System.currentTimeMillis();
            // Two presses within 2000 ms exit. For example, a press at 10000 ms shows the toast, a
            // press at 11500 ms exits, and a press at 12500 ms would show the toast again.
            if (currentTimeMillis - lastBackPressTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Analytics is told the process is ending before the activity finishes.
                MobclickAgent.onKillProcess(this);
                finish();
                super.onBackPressed();
            }
            // The back key is always consumed here; other keys go to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatisticsUtil.report("600002", "1", "", "", "杀死APP");
        EventBus.getDefault().unregister(this);
        // Another MainActivity may already have replaced the static reference, so it is cleared
        // only if it still points at this one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * A long press on home arms the flag, and a later long press on goods opens HoumenActivity and
     * disarms it; a goods long press without the arm does nothing.
     */
    private void setLongClickListeners() {
        mlayoutMenuHome.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                homeLongPressed = true;
                return true;
            }
        });
        mlayoutMenuGoods.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (homeLongPressed) {
                    homeLongPressed = false;
                    startActivity(new Intent(MainActivity.this, HoumenActivity.class));
                }
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the popup-shown flag that onBouncedInfoLoaded can set from a ConfigEvent.
        if (UserUtil.isPopupShown(this)) {
            UserUtil.setPopupShown(this, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutEvent event) {
        currentUser = null;
        userId = "";
        presenter.loadBouncedInfo(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chanegEvent(Main2ChanegEvent event) {
        switchTab(event.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent event) {
        currentUser = AppPrefs.getUser(this);
        if (currentUser != null) {
            userId = currentUser.getId();
            presenter.loadUserInfo(userId);
            presenter.loadBouncedInfo(userId);
        }
        if (StringUtils.isEquals("2", event.type)) {//跳转借机
            switchTab(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(BankCardAddEvent event) {
        currentUser = AppPrefs.getUser(this);
        if (currentUser != null) {
            presenter.loadBouncedInfo(userId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserStaticBean userStatic = UserUtil.getUserStatic(this);
        if (StringUtils.isNotNull(userStatic) && StringUtils.isEquals(userStatic.getHiddenReceive(), "1")) {
            mlayoutMenuBorrow.setVisibility(View.VISIBLE);
        } else {
            mlayoutMenuBorrow.setVisibility(View.GONE);
        }
    }
}
