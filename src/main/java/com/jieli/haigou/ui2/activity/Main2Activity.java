/*
 * Hosts the tabbed main screen and drives its startup work. initViews recovers or creates the tab
 * fragments and shows tab 0; initData reads the saved user, follows APK download progress and asks
 * StartupPresenter for update info, switches and pop-up data, plus user state when logged in. The
 * presenter answers through the show callbacks, several of which save results to AppPrefs. Pop-ups
 * run as one chain: showBounced starts the advert queue, each close, click or failed image
 * advances adIndex, and then the refuse advert or the coupons follow. Login and logout events
 * reload userData and userId, which later requests use.
 */
package com.jieli.haigou.ui2.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.bean.Notice;
import com.jieli.haigou.ui.bean.Updata;
import com.jieli.haigou.ui.bean.UpdataData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.support.LoginEvent;
import com.jieli.haigou.ui.bean.support.LoginOutEvent;
import com.jieli.haigou.ui.dialog.DownloadingDialog;
import com.jieli.haigou.ui.dialog.UpdataDialog;
import com.jieli.haigou.ui.dialog.YouhuijuanPop;
import com.jieli.haigou.ui2.bean.BouncedInfo;
import com.jieli.haigou.ui2.bean.DataType;
import com.jieli.haigou.ui2.bean.FindDiscountInfo;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.ui2.bean.support.CloseAdPopupEvent;
import com.jieli.haigou.ui2.bean.support.CloseMengceng;
import com.jieli.haigou.ui2.bean.support.Main2ChanegEvent;
import com.jieli.haigou.ui2.contract.DiscountContract;
import com.jieli.haigou.ui2.fragment.GoodsFragment;
import com.jieli.haigou.ui2.fragment.HomeBorderFragment;
import com.jieli.haigou.ui2.fragment.MineFragment;
import com.jieli.haigou.ui2.presenter.StartupPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.RxBus;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.download.ApkInstaller;
import com.jieli.haigou.util.download.DownloadProgress;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.DepthPageTransformer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 首页框架：底部四个标签（0 首页、1 商城、2 借款、3 我的，序号与 Main2ChanegEvent 一致），
 * 启动时检查更新、保存用户状态与开关，并依次弹出广告、导流广告和优惠券。
 */
public class Main2Activity extends BaseRVActivity<StartupPresenter> implements DiscountContract.DiscountView {

    /**
     * 标签序号对应的 Fragment tag；借款（2）没有单独的页面。
     */
    private static final String[] TAB_TAGS = {"home", "goods", "loan", "mine"};

    /**
     * 当前的首页，没有时为 null（登录页据此决定返回时是否重新打开首页）。
     */
    public static Main2Activity instance;

    /**
     * 布局里从左到右：首页、商品、借款、我的（ly_menu1..4 对应序号 0..3）。
     */
    @BindView(R.id.ly_menu1)
    LinearLayout lyMenu1;
    @BindView(R.id.ly_menu2)
    LinearLayout lyMenu2;
    @BindView(R.id.ly_menu3)
    LinearLayout lyMenu3;
    @BindView(R.id.ly_menu4)
    LinearLayout lyMenu4;

    /**
     * Indexed by tab number. Slot 2 stays empty because switchTab never creates a fragment for the
     * loan tab.
     */
    private Fragment[] tabFragments = new Fragment[TAB_TAGS.length];
    private UserData userData;
    /**
     * Empty rather than null when nobody is logged in, so requests such as loadBouncedInfo can
     * always pass it.
     */
    private String userId = "";
    /**
     * 正在弹出的广告在广告列表里的位置。
     */
    private int adIndex;
    /**
     * Created on the first download and reused for later ones.
     */
    private DownloadingDialog downloadingDialog;

    /**
     * notification is the JSON that openNotification reads; it may be null.
     */
    public static void start(Context context, String notification) {
        Intent intent = new Intent(context, Main2Activity.class);
        intent.putExtra("notification", notification);
        // 已有首页时回到它，关掉它上面的页面
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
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
        instance = this;
        // Paired with the unregister in onDestroy; without it Main2ChanegEvent, LoginEvent and
        // LoginOutEvent would never arrive here.
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true).init();
        setSwipeBackEnable(false);
        // 页面重建时取回已添加的标签页
        for (int i = 0; i < TAB_TAGS.length; i++) {
            tabFragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_TAGS[i]);
        }
        // Uses the package type saved by an earlier run; showUpdate refreshes it once the server
        // answers.
        updateLoanTab();
        // Tab 0 is shown on every creation, including after recreation.
        switchTab(0);
    }

    @Override
    public void initData() {
        // Must come first, because every request below reads userId or userData.
        loadUser();
        // Progress reaches onDownloadProgress through Main2ActivityAction and is bound to this
        // screen's lifecycle.
        subscriptions.add(ApkInstaller.progressObservable()
                .compose(this.<DownloadProgress>bindToLifecycle())
                .subscribe(Main2ActivityAction.create(this)));
        presenter.loadUpdate();
        presenter.loadPaymentSwitch();
        // Requested even when logged out, with userId set to "".
        presenter.loadBouncedInfo(userId);
        // Requests tied to an account are made only with a saved user.
        if (userData != null) {
            presenter.registerDevice(userId);
            presenter.loadUserStatic(userId);
            presenter.loadRealNameStatus(userId);
            // 上次没取消成功的订单再取消一次
            String orderId = (String) AppPrefs.loadObject(this, "cancel_order_id");
            if (!TextUtils.isEmpty(orderId)) {
                presenter.cancelOrder(this, userId, orderId);
            }
        }
        // Covers a fresh launch; onNewIntent covers the case where the existing screen is reused
        // through the single-top flag.
        openNotification(getIntent().getStringExtra("notification"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest intent, so later reads see the new extras.
        setIntent(intent);
        openNotification(intent.getStringExtra("notification"));
    }

    /**
     * 从推送通知进入时打开通知所指：有 url 打开网页，否则按 skipType 跳转。
     */
    private void openNotification(String notification) {
        if (TextUtils.isEmpty(notification)) {
            return;
        }
        Notice notice = new Gson().fromJson(notification, Notice.class);
        // A non-empty url takes priority, and skipType is used only without one.
        if (!TextUtils.isEmpty(notice.getUrl())) {
            MyWebView.start(this, notice.getUrl(), notice.getTitle());
        } else {
            // Wraps skipType as a one-field action, for example skipType 5 becomes {"type":"5"},
            // with the value as a string.
            ActionRouter.handleAction(this, "{\"type\":\"" + notice.getSkipType() + "\"}");
        }
    }

    private void loadUser() {
        userData = AppPrefs.getUser(this);
        // Holds the rule that userId is "" exactly when userData is null.
        userId = userData == null ? "" : userData.getId();
    }

    /**
     * 我的页刷新时调用：按保存的登录信息同步当前用户，已退出登录时清空用户 id。
     */
    public void logout() {
        loadUser();
    }

    @OnClick({R.id.ly_menu1, R.id.ly_menu2, R.id.ly_menu3, R.id.ly_menu4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_menu1:
                switchTab(0);
                break;
            case R.id.ly_menu2:
                switchTab(1);
                break;
            case R.id.ly_menu3:
                switchTab(2);
                break;
            case R.id.ly_menu4:
                switchTab(3);
                break;
        }
    }

    /**
     * 切换标签：0 首页、1 商城、2 借款、3 我的。
     */
    private void switchTab(int index) {
        // Checked before the range test, so index 2 never hides the current tab.
        if (index == 2) {
            // 借款没有单独的页面：打开额度查询（未登录先去登录），当前标签不变
            openLeadMoney();
            return;
        }
        // Out-of-range positions, for example from a Main2ChanegEvent, are ignored.
        if (index < 0 || index >= TAB_TAGS.length) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every existing tab is hidden first, so only the target stays visible.
        for (Fragment fragment : tabFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // A tab is created on its first visit and added under its tag, so initViews can find it
        // after recreation.
        if (tabFragments[index] == null) {
            tabFragments[index] = createTab(index);
            transaction.add(R.id.fl_main_content, tabFragments[index], TAB_TAGS[index]);
        } else {
            transaction.show(tabFragments[index]);
        }
        // 别的页面发来切换事件时首页可能已保存状态
        transaction.commitAllowingStateLoss();
        // lyMenu3 is never marked selected, because the loan tab never becomes the current tab.
        lyMenu1.setSelected(index == 0);
        lyMenu2.setSelected(index == 1);
        lyMenu4.setSelected(index == 3);
    }

    /**
     * Only called with 0, 1 or 3; any other index falls through to the home page.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new GoodsFragment();
            case 3:
                return new MineFragment();
            default:
                return new HomeBorderFragment();
        }
    }

    private void openLeadMoney() {
        try {
            JSONObject jo = new JSONObject();
            // Type 16 is the action that openNotification and ActionRouter use for the loan entry
            // here; put declares JSONException, and the catch only logs it.
            jo.put("type", 16);
            ActionRouter.handleAction(this, jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 审核包（包类型 "3"）不显示借款，和首页的额度入口一样。
     */
    private void updateLoanTab() {
        // A missing package type means null, which does not equal "3", so the loan tab shows.
        lyMenu3.setVisibility("3".equals(AppPrefs.getPackageType(this)) ? View.GONE : View.VISIBLE);
    }

    /**
     * Delivered on the main thread, where fragment transactions must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chanegEvent(Main2ChanegEvent event) {
        switchTab(event.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent event) {
        loadUser();
        if (userData != null) {
            presenter.registerDevice(userId);
            presenter.loadUserStatic(userId);
            presenter.loadRealNameStatus(userId);
            presenter.loadBouncedInfo(userId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutEvent event) {
        loadUser();
    }

    @Override
    public void showUpdate(Updata updata) {
        final UpdataData data = updata.getData();
        // Without data even the package type is left as it was.
        if (data == null) {
            return;
        }
        // hasForcedUpgrade 同时带出包类型（"3" 为审核包）：热卖商品、首页额度入口和我的页按它显示
        AppPrefs.saveObject(this, data.getHasForcedUpgrade(), "hasForcedUpgrade");
        AppPrefs.setPackageType(this, data.getHasForcedUpgrade());
        updateLoanTab();
        // Dots are removed only to check that both versions are digits, for example "1.2.3"
        // becomes "123"; the comparison below uses the original strings.
        String version = data.getVersion() == null ? "" : data.getVersion().replace(".", "");
        String appVersion = AppUtils.getVersionName().replace(".", "");
        // An empty or non-numeric version on either side skips the update prompt entirely.
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(appVersion)
                || !AppUtils.isNumeric(version) || !AppUtils.isNumeric(appVersion)) {
            return;
        }
        // The dialog opens only when compareVersion(server version, installed version) returns a
        // positive number.
        if (AppUtils.compareVersion(data.getVersion(), AppUtils.getVersionName()) > 0) {
            // 强制更新只有确定按钮
            boolean forced = "1".equals(data.getHasForcedUpgrade());
            new UpdataDialog(this, data.getContent(), forced) {
                @Override
                public void confirmDialog() {
                    super.confirmDialog();
                    downloadApk(data.getVersionUrl(), data.getVersion());
                }
            }.show();
        }
    }


    private void downloadApk(String url, String version) {
        // 这个版本已下载过时直接安装
        if (ApkInstaller.deleteApk(version)) {
            return;
        }
        // onStart runs before the download begins, so the dialog is already open when progress
        // events arrive; onCompleted and onError both close it.
        subscriptions.add(ApkInstaller.downloadApk(url, version).subscribe(new Subscriber<File>() {
            @Override
            public void onStart() {
                showDownloadDialog();
            }

            @Override
            public void onNext(File file) {
                // A null file ends without installing.
                if (file != null) {
                    ApkInstaller.installApk(file);
                }
            }

            @Override
            public void onCompleted() {
                dismissDownloadDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDownloadDialog();
                showToast("下载失败:" + e.getMessage());
            }
        }));
    }

    private void showDownloadDialog() {
        if (downloadingDialog == null) {
            downloadingDialog = new DownloadingDialog(this);
        }
        downloadingDialog.show();
    }

    private void dismissDownloadDialog() {
        if (downloadingDialog != null) {
            downloadingDialog.dismiss();
        }
    }

    /**
     * 安装包下载进度（Main2ActivityAction 转来）。
     */
    void onDownloadProgress(DownloadProgress progress) {
        // Progress is drawn only while the dialog is showing and the download is still incomplete;
        // the final state is left to onCompleted, which closes the dialog.
        if (downloadingDialog != null && downloadingDialog.isShowing() && progress.isIncomplete()) {
            downloadingDialog.updateProgress(progress.getCurrent(), progress.getTotal());
        }
    }

    @Override
    public void showUserStatic(UserStatic userStatic) {
        // On a non-success code the previously saved data stays in place.
        if (AppConfig.successCode.equals(userStatic.getCode())) {
            AppPrefs.setUserStaticData(this, userStatic.getData());
        }
    }

    /**
     * Saved whatever its code is, unlike the other status responses.
     */
    @Override
    public void showDataType(DataType dataType) {
        // 延期支付开关，商品规格和优惠券页读取
        AppPrefs.saveObject(this, dataType, "dataType");
    }

    @Override
    public void showRenZheng(RenZheng renZheng) {
        if (AppConfig.successCode.equals(renZheng.getCode())) {
            AppPrefs.setUserRenzheng(this, renZheng.getData());
        }
    }

    @Override
    public void showBounced(BaseModel<BouncedInfo> bounced) {
        // Without success or data no pop-up chain starts, so no coupons are loaded either.
        if (!AppConfig.successCode.equals(bounced.getCode()) || bounced.getData() == null) {
            return;
        }
        List<BouncedInfo.RefuseBean> refuse = bounced.getData().getRefuse();
        List<AdInfo> adInfos = new ArrayList<>();
        List<BouncedInfo.AdvertisingBean> advertising = bounced.getData().getAdvertising();
        if (advertising != null) {
            for (BouncedInfo.AdvertisingBean ad : advertising) {
                adInfos.add(toAdInfo(ad.getId(), ad.getTitle(), ad.getImgUrl(), ad.getHttpUrl()));
            }
        }
        // A later response, for example after login, starts again from the first advert.
        adIndex = 0;
        // 首页蒙层关闭后接着弹还没看完的广告
        subscriptions.add(RxBus.getInstance().subscribe(CloseMengceng.class,
                Main2ActivityListAction.create(this, refuse, adInfos)));
        showAdDialog(refuse, adInfos);
    }

    /**
     * 蒙层关闭（Main2ActivityListAction 转来）。
     */
    void onMengcengClosed(List<BouncedInfo.RefuseBean> refuse, List<AdInfo> adInfos, CloseMengceng event) {
        showAdDialog(refuse, adInfos);
    }

    /**
     * Used for both the queued adverts and the refuse adverts.
     */
    private AdInfo toAdInfo(String id, String title, String imgUrl, String httpUrl) {
        AdInfo adInfo = new AdInfo();
        adInfo.setAdId(id);
        adInfo.setTitle(title);
        adInfo.setActivityImg(imgUrl);
        adInfo.setUrl(httpUrl);
        return adInfo;
    }

    /**
     * 广告一条一条地弹；弹完后弹导流广告，没有导流广告时取优惠券。
     */
    private void showAdDialog(List<BouncedInfo.RefuseBean> refuse, List<AdInfo> adInfos) {
        // One advert per step. With two adverts the indexes go 0, then 1, and at 2 the chain moves
        // on to the refuse advert or the coupons.
        if (adIndex < adInfos.size()) {
            List<AdInfo> infos = new ArrayList<>();
            infos.add(adInfos.get(adIndex));
            Glide.with(this)
                    .asBitmap()
                    .load(infos.get(0).getActivityImg())
                    .into(new AdQueueTarget(refuse, adInfos, infos));
        } else if (!showRefuseAds(refuse)) {
            loadCoupons();
        }
    }

    /**
     * 导流广告一天只弹一次，所有条目放在一个弹窗里。
     */
    private boolean showRefuseAds(List<BouncedInfo.RefuseBean> refuse) {
        if (refuse == null || refuse.isEmpty()) {
            return false;
        }
        // The date uses the device's default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String shownDates = AppPrefs.getToDate(this);
        // Any saved value containing today's date blocks the dialog.
        if (shownDates != null && shownDates.contains(today)) {
            return false;
        }
        // Saved before the image loads, so even a failed load counts as today's showing.
        AppPrefs.setToDate(this, today);
        List<AdInfo> infos = new ArrayList<>();
        for (BouncedInfo.RefuseBean refuseBean : refuse) {
            infos.add(toAdInfo(refuseBean.getId(), refuseBean.getTitle(), refuseBean.getImgUrl(), refuseBean.getHttpUrl()));
        }
        // The first item's image alone sets the aspect ratio for the whole dialog.
        Glide.with(this)
                .asBitmap()
                .load(infos.get(0).getActivityImg())
                .into(new RefuseAdTarget(infos));
        return true;
    }

    /**
     * 按图片宽高比显示广告弹窗。
     */
    private AdManager createAdManager(List<AdInfo> infos, Bitmap resource) {
        // Example: a 600 by 800 image gives 0.75.
        float widthPerHeight = (float) resource.getWidth() / resource.getHeight();
        AdManager adManager = new AdManager(this, infos);
        adManager.setOverScreen(true)
                .setPageTransformer(new DepthPageTransformer())
                .setWidthPerHeight(widthPerHeight)
                .setBackViewColor(Color.parseColor("#AA333333"))
                .setDialogCloseable(true)
                .setBounciness(0)
                .setSpeed(20);
        return adManager;
    }

    /**
     * 一条广告的弹窗：图片加载好后弹出，点开、关闭或看完网页后弹下一条。
     */
    class AdQueueTarget extends CustomTarget<Bitmap> {
        private final List<BouncedInfo.RefuseBean> refuse;
        private final List<AdInfo> adInfos;
        private final List<AdInfo> infos;

        AdQueueTarget(List<BouncedInfo.RefuseBean> refuse, List<AdInfo> adInfos, List<AdInfo> infos) {
            this.refuse = refuse;
            this.adInfos = adInfos;
            this.infos = infos;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            AdManager adManager = createAdManager(infos, resource);
            adManager.setOnImageClickListener(Main2AdCallback.create(this, adManager, refuse, adInfos))
                    .setOnCloseClickListener(Main2ClickListener.create(this, refuse, adInfos))
                    .showAdDialog(-11);
        }

        /**
         * Without advancing here, the queue would stop at the broken advert.
         */
        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // 图片加载失败时跳过这一条
            showNext(refuse, adInfos);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        /**
         * 点开广告（Main2AdCallback 转来）：记录点击并打开网页，网页关闭后弹下一条。
         */
        void onAdClick(AdManager adManager, List<BouncedInfo.RefuseBean> refuse, List<AdInfo> adInfos, View view, AdInfo info) {
            // Closed first, so the advert does not stay on screen behind the web page.
            adManager.dismissAdDialog();
            presenter.loadAdvert(info.getAdId(), userId);
            // With no url, the next advert follows at once.
            if (TextUtils.isEmpty(info.getUrl())) {
                showNext(refuse, adInfos);
                return;
            }
            // Subscribed before the page opens, so its close event cannot be missed.
            subscriptions.add(RxBus.getInstance().subscribe(CloseAdPopupEvent.class,
                    Main2CloseAdAction.create(this, info, refuse, adInfos)));
            MyWebView.start(Main2Activity.this, info.getUrl(), info.getTitle());
        }

        /**
         * 广告网页关闭（Main2CloseAdAction 转来），标题相同才是这条广告的网页。
         */
        void onAdPageClosed(AdInfo info, List<BouncedInfo.RefuseBean> refuse, List<AdInfo> adInfos, CloseAdPopupEvent event) {
            // Events with another title leave the queue waiting.
            if (TextUtils.equals(info.getTitle(), event.title)) {
                showNext(refuse, adInfos);
            }
        }

        /**
         * 关闭弹窗（Main2ClickListener 转来）。
         */
        void onAdClose(List<BouncedInfo.RefuseBean> refuse, List<AdInfo> adInfos, View view) {
            showNext(refuse, adInfos);
        }

        /**
         * The only place that advances the queue.
         */
        private void showNext(List<BouncedInfo.RefuseBean> refuse, List<AdInfo> adInfos) {
            adIndex++;
            showAdDialog(refuse, adInfos);
        }
    }

    /**
     * 导流广告弹窗：点开需登录，网址带上用户信息。
     */
    class RefuseAdTarget extends CustomTarget<Bitmap> {
        private final List<AdInfo> infos;

        RefuseAdTarget(List<AdInfo> infos) {
            this.infos = infos;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            AdManager adManager = createAdManager(infos, resource);
            adManager.setOnImageClickListener(Main2AdCallback2.create(this, adManager))
                    .showAdDialog(-11);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            loadCoupons();
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        /**
         * 点开导流广告（Main2AdCallback2 转来）。
         */
        void onRefuseAdClick(AdManager adManager, View view, AdInfo info) {
            adManager.dismissAdDialog();
            presenter.loadAdvert(info.getAdId(), userId);
            UserData user = AppPrefs.getUser(Main2Activity.this);
            // A logged-out click opens login with "1" and leaves the page unopened.
            if (user == null) {
                LoginActivity.start(Main2Activity.this, "1");
                return;
            }
            // Example: user id 42 with account abc gives
            // <url>?qbUserId=42&account=abc&platform=android&source=91jsg, with the values not
            // encoded.
            MyWebView.start(Main2Activity.this, info.getUrl() + String.format("?qbUserId=%s&account=%s&platform=android&source=91jsg",
                    user.getId(), user.getAccount()), info.getTitle());
        }
    }

    /**
     * 已登录时取要弹的优惠券，带上已领过的券 id。
     */
    private void loadCoupons() {
        // When logged out the pop-up chain ends here.
        if (userData == null) {
            return;
        }
        // The order is fixed voucher, temporary voucher, coupon; ids never saved are sent as "".
        presenter.loadCoupons(userId, loadVoucherId("fixedVoucherId"), loadVoucherId("tempVoucherId"), loadVoucherId("couponId"));
    }

    private String loadVoucherId(String key) {
        String id = (String) AppPrefs.loadObject(this, key);
        return id == null ? "" : id;
    }

    @Override
    public void showDiscounts(BaseModel<List<FindDiscountInfo>> result) {
        // A failed code, missing data or an empty list shows nothing.
        if (!AppConfig.successCode.equals(result.getCode()) || result.getData() == null || result.getData().isEmpty()) {
            return;
        }
        YouhuijuanPop youhuijuanPop = new YouhuijuanPop(result.getData(), this);
        youhuijuanPop.setClickListener(Main2ActivityClickListener.create(this, result, youhuijuanPop));
        youhuijuanPop.show();
    }

    /**
     * 领取优惠券（Main2ActivityClickListener 转来）：按券的类型记下 id，下次不再弹，然后回到首页。
     */
    void onCouponReceived(BaseModel<List<FindDiscountInfo>> result, YouhuijuanPop youhuijuanPop, View view) {
        // Each item's id is saved under the key for its type, and a later item of the same type
        // overwrites an earlier one. For example, type 2 with id 77 stores tempVoucherId 77, which
        // loadCoupons then sends as its second id. Other types are not saved.
        for (FindDiscountInfo info : result.getData()) {
            switch (info.getDiscountType()) {
                case 1:
                    AppPrefs.saveObject(this, info.getId(), "couponId");
                    break;
                case 2:
                    AppPrefs.saveObject(this, info.getId(), "tempVoucherId");
                    break;
                case 3:
                    AppPrefs.saveObject(this, info.getId(), "fixedVoucherId");
                    break;
            }
        }
        youhuijuanPop.dismiss();
        // After claiming, the home tab is shown again.
        switchTab(0);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initViews.
        EventBus.getDefault().unregister(this);
        dismissDownloadDialog();
        // Cleared only if it still points here, since a newer Main2Activity may already have set
        // it before this one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
