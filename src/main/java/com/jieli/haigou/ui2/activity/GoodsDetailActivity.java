/*
 * Shows one product's detail page. It loads the product, its images, price, stock, service tags
 * and HTML description through the presenter, and the answers come back through the show*
 * callbacks. Those callbacks fill shared fields such as address, selectedSpec, skuId, specText,
 * goodsData and userStatic, and later steps read those fields. Buying runs in order through
 * onPayClick, then the presenter's SKU check, then showSkuState, then checkAuthenStatus and a
 * limit check, and finally OrderActivity. Financing mode, set when the intent carries a positive
 * totalAmount, changes the request types, hides the stock label and skips the SKU checks. EventBus
 * events for login, certification and address changes reload the matching data.
 */
package com.jieli.haigou.ui2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.xiaoneng.uiapi.Ntalker;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.service.LocationService;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.Certified2Activity;
import com.jieli.haigou.ui.activity.Certified3Activity;
import com.jieli.haigou.ui.activity.CertifiedActivity;
import com.jieli.haigou.ui.activity.CertifiedZhimaActivity;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.CheckSkuStateInfo;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.SpecListBean;
import com.jieli.haigou.ui.bean.SpecListInfo;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.bean.support.LoginEvent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui2.GlideImageLoader;
import com.jieli.haigou.ui2.bean.GoodDetailBean;
import com.jieli.haigou.ui2.bean.ServiceInfoListInfo;
import com.jieli.haigou.ui2.bean.support.AddressEvent;
import com.jieli.haigou.ui2.bean.support.AddressSelectEvent;
import com.jieli.haigou.ui2.contract.GoodDetailContract;
import com.jieli.haigou.ui2.dialog.GoodCouponDialog;
import com.jieli.haigou.ui2.dialog.GoodServiceDialog;
import com.jieli.haigou.ui2.dialog.GoodsSpecDialog;
import com.jieli.haigou.ui2.dialog.GoodsTishiDialog;
import com.jieli.haigou.ui2.presenter.UserInfoPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ColorUtil;
import com.jieli.haigou.util.NumberParser;
import com.jieli.haigou.util.PermissionHelper;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.AdvancedWebView;
import com.jieli.haigou.view.MyScrollview;
import com.jieli.haigou.view.SnapUpCountDownTimerView;
import com.jieli.haigou.view.address.util.DimenUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情页
 */

public class GoodsDetailActivity extends BaseRVActivity<UserInfoPresenter> implements GoodDetailContract.GoodDetailView, AdvancedWebView.WebViewCallback, MyScrollview.ScrollCallback, SnapUpCountDownTimerView.CountDownEndListener {
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.left_image1)
    ImageView leftImage1;
    @BindView(R.id.ly_tool_bar)
    LinearLayout lyToolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.time_view)
    SnapUpCountDownTimerView timeView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvsubTitle;
    @BindView(R.id.flexbox_layout)
    FlexboxLayout mFlexboxLayout;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.tv_zhishi)
    TextView tvZhishi;
    @BindView(R.id.MyScrollview)
    MyScrollview scrollView;
    @BindView(R.id.web_content)
    AdvancedWebView webview;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.ly_jieqian)
    LinearLayout lyJieqian;
    @BindView(R.id.tv_jiekuan)
    TextView tvJiekuan;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_post_to)
    TextView mTvPostTo;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.tv_select_service)
    public TextView mTvSelectService;
    @BindView(R.id.ll_service_info)
    LinearLayout mLlServiceInfo;
    @BindView(R.id.tv_sub_btn)
    TextView mTvSubBtn;
    @BindView(R.id.tv_has_good)
    TextView mTvHasGood;
    @BindView(R.id.tv_kefu)
    View mTvKefu;
    /**
     * Filled by showAuthenInfo. checkAuthenStatus skips its per-item checks only when this is 1
     * and authenOverdueStatus is 2.
     */
    private int authenStatus = 0;
    private int authenOverdueStatus = 0;

    /**
     * Static handle to the live page. onDestroy clears it only if it still points at that
     * activity, so a newer page keeps it when an older one is destroyed.
     */
    public static GoodsDetailActivity instance;
    private boolean isPageReady;
    private String goodsId;
    /**
     * Read from the intent with a default of 0. Any positive value turns on isFinancing, and the
     * value is also handed to the spec dialog.
     */
    private int totalAmount;
    private GoodCouponDialog couponDialog;
    /**
     * The current delivery address. It is set from the detail response, from the first entry of
     * the address list, or from an AddressSelectEvent. While it is null the service row stays
     * hidden and a pay click opens the address form.
     */
    public QueryAddressListInfo address;
    UserData userData;
    private UserStaticData userStatic;
    GoodsSpecDialog specDialog;
    public boolean isFinancing;
    /**
     * The spec whose price, SKU and stock the page shows. It is set from the detail's default spec
     * or from the spec dialog callback.
     */
    public SpecListBean selectedSpec;
    String skuId;
    String wzGoodsSpecId;
    private String userId;

    LocationService locationService;
    private BDLocationListener locationListener;
    /**
     * Fine and coarse location, requested only when no address can be taken from the account.
     */
    private String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private int pendingIndex = -1;
    /**
     * Saved in onPause and restored in onResume, so the page comes back where the user left it.
     */
    int scrollY = 0;
    private GoodDetailBean.DataBean goodsData;


    @Override
    public int getLayoutId() {
        return R.layout.activity2_goods_detail;
    }

    @Override
    public void initViews() {
        // 启用图片缩放功能
        com.previewlibrary.ZoomMediaLoader.getInstance().init(new GlideImageLoader());
        EventBus.getDefault().register(this);
        immersionBar.titleBar(R.id.top_view).statusBarColor(R.color.transparent).fitsSystemWindows(true).init();

        instance = this;
        mMZBanner.setIndicatorVisible(false);
        //按比例缩放
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mMZBanner.getLayoutParams();
        // Width and height get the same value, so the banner is square.
        lp.width = lp.height = AppUtils.getAvailableWidth(this, 0);
        mMZBanner.setLayoutParams(lp);

        isPageReady = true;

        // Starts at the top. The callback set next drives updateToolbarAlpha as the page scrolls.
        scrollView.scrollTo(0, 0);
        scrollView.setCallback(this);
        // When the countdown ends, onTimeEnd reloads the detail so the buy button can leave its
        // locked state.
        timeView.setTimeEndListener(this);
        webview.setGeolocationEnabled(true);
        webview.setListener(this, this);
        if(Build.VERSION.SDK_INT >= 21){
            // The mixed-content setting exists only from API 21, so older devices keep the WebView
            // default.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void initData() {
        // A logged-in user gets certification and account statuses loaded for later purchase
        // checks. A guest gets location instead, so the "post to" line shows where they are.
        userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
            presenter.loadAuthenInfo(userId);
            presenter.loadUserStatic(userId);
        }else{
            // initLocation also runs right away, before the permission answer. The permission
            // callback may run it again, and initLocation removes its previous listener each time,
            // so the listeners do not pile up.
            PermissionHelper.requestPermissions(this,locationPermissions,locationCallback);
            initLocation();
        }

        goodsId = getIntent().getStringExtra("goodsId");
        totalAmount = getIntent().getIntExtra("totalAmount", 0);
        // Financing requests the detail with type "1", all else with "2". For example, totalAmount
        // 0 gives "2".
        isFinancing = totalAmount > 0;

        // The progress shown here is hidden through hideLoading or showToast.
        showProgress("");
        presenter.loadGoodsDetail(goodsId, isFinancing ? "1" : "2");

        // 客服：已登录则打开在线客服，否则先登录
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(mTvKefu).subscribe(aVoid -> {
            // Login is read again at click time, not from userData, so a login made after the page
            // opened is seen.
            if (AppPrefs.getUser(this) != null) {
                Ntalker.getBaseInstance().startChat(this, "YOUR_NTALKER_SETTING_ID", getResources().getString(R.string.app_name), null);
            } else {
                LoginActivity.start(this, "1");
            }
        }));
    }

    @Override
    public void updateToolbarAlpha(boolean flag, float alpha,int height) {
        // alpha blends from transparent white to opaque white. At alpha 0.5 with flag false, the
        // title text gets alpha (int)(0.5*255) = 127.
        lyToolbar.setBackgroundColor(Color.parseColor(ColorUtil.getGradientColor("#00FFFFFF", "#FFFFFFFF", alpha)));
        // The status bar is restyled only while the activity is not finishing.
        if (!isFinishing()) {
            immersionBar.statusBarColorInt(Color.parseColor(ColorUtil.getGradientColor("#00FFFFFF", "#FFFFFFFF", alpha))).init();
        }
        // flag true swaps which back icon is visible and draws the title fully black whatever the
        // alpha.
        if (flag) {
            leftImage.setVisibility(View.GONE);
            leftImage1.setVisibility(View.VISIBLE);
            centerText.setTextColor(Color.argb(255, 0, 0, 0));
        } else {
            leftImage.setVisibility(View.VISIBLE);
            leftImage1.setVisibility(View.GONE);
            centerText.setTextColor(Color.argb((int)(alpha*255), 0, 0, 0));
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void onTimeEnd() {
        // The same request as in initData. A fresh orderTimeout then rebuilds the button through
        // updateCountdown.
        showProgress("");
        presenter.loadGoodsDetail(goodsId, isFinancing ? "1" : "2");
    }

    @Override
    public void showUserStatic(UserStatic o) {
        // A response counts as successful only when its code equals AppConfig.successCode. Every
        // show* callback here gates on the same comparison.
        if (AppConfig.successCode.equals(o.getCode())){
            // Cached in prefs only when the body is non-null. An error code leaves both the field
            // and the cache as they were.
            userStatic = o.getData();
            if (userStatic != null) {
                AppPrefs.setUserStaticData(this, userStatic);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        scrollY = scrollView.getScrollY();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scrollView.scrollTo(0, scrollY);
        // Login or address may have changed on another screen, so the stock label is checked again
        // here.
        updateHasGoodVisibility();
    }

    @Override
    public void showGoodDetail(GoodDetailBean goodDetailBean) {
        if (AppConfig.successCode.equals(goodDetailBean.getCode())){
            GoodDetailBean.DataBean data = goodDetailBean.getData();
            goodsData = data;
            tvTitle.setText(data.getGoodsTitle());
            tvsubTitle.setText(data.getSubTitle());
            // With this label, later comparisons against the direct-purchase label "直接购买" fail.
            // That is why financing always takes the non-direct branches.
            if (isFinancing) {//如果提交的是分期购
                mTvSelectService.setText("延时付款");
            }
            // An address in the detail response wins. Without one, a logged-in user's list is
            // loaded, and showAddressOptions takes its first entry.
            if (data.getUserAddress() != null) {
                mTvPostTo.setText(data.getUserAddress().getAddress());
                address = data.getUserAddress();
            }else if (userData != null){
                presenter.loadAddressList(userData);
            }
            //商品轮播
            List<GoodDetailBean.DataBean.GoodsImagesBean> images = data.getGoodsImages();
            // Price, SKU, spec and stock fields are filled only inside this branch, so they depend
            // on a non-empty image list.
            if (null != images && images.size() > 0) {
                mMZBanner.setPages(images, new MZHolderCreator() {

                    @Override
                    public MZViewHolder createViewHolder() {
                        return createHolder();
                    }

                    public GoodsBannerHolder createHolder() {
                        return new GoodsBannerHolder();
                    }

                });
                final int size = images.size();
                tvZhishi.setText("1/" + size);
                if (data.getWzGoodsSpec() != null) {
                    // An empty price is shown as "0".
                    tvMoney.setText(TextUtils.isEmpty(data.getWzGoodsSpec().getPrice())?"0":data.getWzGoodsSpec().getPrice());
                    // The SKU and spec id are kept as strings, the form that checkSkuState and the
                    // spec dialog callback use.
                    skuId = data.getWzGoodsSpec().getSkuId() + "";
                    wzGoodsSpecId = data.getWzGoodsSpec().getId() + "";
                    selectedSpec = data.getWzGoodsSpec();
                    mTvHasGood.setText(selectedSpec.hasGood() ? "有现货" : "缺货");
                    // The return-policy tag appears only when the spec supports it and the service
                    // label is direct purchase.
                    if (selectedSpec.isIs7ToReturn() && mTvSelectService.getText().equals("直接购买")) {
                        tvSale.setVisibility(View.VISIBLE);
                    } else {
                        tvSale.setVisibility(View.GONE);
                    }
                    updateServiceInfo();
                    if (!TextUtils.isEmpty(data.getWzGoodsSpec().getSpec())) {
                        this.mTvSelectType.setText(data.getWzGoodsSpec().getSpec());
                    }
                } else {
                    // With no default spec, a range is shown. For example, min 10 and max 20 give
                    // "10-20".
                    tvMoney.setText(data.getMinPrice() + "-" + data.getMaxPrice());
                    tvSale.setVisibility(View.GONE);
                }
                updateHasGoodVisibility();
                mMZBanner.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The banner may report positions past the image count. Modulo keeps the
                        // index in range: with size 3, position 4 gives 4 % 3 = 1, shown as "2/3".
                        int pos = position % size;
                        pos++;
                        tvZhishi.setText(pos + "/" + size);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }

            //倒计时
            updateCountdown(data.getOrderTimeout() + "");
            presenter.loadGoodsDescription(goodsId);
        }else {
            ToastUtils.getInstance().showToast(this,goodDetailBean.getMsg());
        }

    }


    private void updateHasGoodVisibility() {
        UserData data1 = AppPrefs.getUser(this);
        // Starts visible, then hides when the user is a guest, or no address or spec is known, or
        // financing is on.
        mTvHasGood.setVisibility(View.VISIBLE);
        if (data1 == null || address == null || selectedSpec == null) {
            mTvHasGood.setVisibility(View.GONE);
        }
        if (isFinancing) {
            mTvHasGood.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the buy bar from the remaining time. An empty or non-positive value gives a plain red
     * "buy now" bar. A positive value either locks the bar for non-direct service, or with direct
     * service shows "buy now" with the timer running hidden.
     */
    final void updateCountdown(String orderTimeout) {
        lyJieqian.setEnabled(true);
        // Double.valueOf needs numeric text. For example, "0" or "-5" takes this branch.
        if (TextUtils.isEmpty(orderTimeout) || Double.valueOf(orderTimeout) <= 0) {
            timeView.setVisibility(View.GONE);
            tvJiekuan.setText("立即购买");
            timeView.setTimeMiao("0");
            lyJieqian.setBackgroundColor(ActivityCompat.getColor(this, R.color.base_red));
        } else {
            if (mTvSelectService.getText().equals("直接购买")) {
                // For direct purchase the bar is rewritten only when no spec is chosen, the spec
                // is in stock, or financing is on. Otherwise it keeps its previous look.
                if (selectedSpec == null || selectedSpec.hasGood() || isFinancing) {
                    timeView.setVisibility(View.GONE);
                    tvJiekuan.setText("立即购买");
                    timeView.setTimeMiao(orderTimeout);
                    timeView.start();
                    lyJieqian.setBackgroundColor(ActivityCompat.getColor(this, R.color.base_red));
                }
            } else {
                // This locked text is what onPayClick looks for, by the substring "延期支付", to show
                // the lock dialog. For example, "120" with a deferred service gives a grey bar and
                // a visible timer started from 120.
                lyJieqian.setBackgroundColor(ActivityCompat.getColor(this, R.color.c_d1d1d1));
                timeView.setVisibility(View.VISIBLE);
                tvJiekuan.setText("延期支付锁定中");
                timeView.setTimeMiao(orderTimeout);
                timeView.start();
            }
        }
    }

    @Override
    public void showSpecList(BaseModel<SpecListInfo> goodsDetailSpec) {
        if (AppConfig.successCode.equals(goodsDetailSpec.getCode())){
            // The dialog gets the remaining time as text, or "0" once it has run out. Its callback
            // passes the chosen spec, the service label, the spec text and whether to pay at once.
            specDialog = new GoodsSpecDialog(this, goodsData, goodsDetailSpec.getData(), totalAmount, timeView.remainTime > 0 ? timeView.remainTime + "" : "0", (spec, service, text, payNow) -> {
                wzGoodsSpecId = spec.getId();
                skuId = spec.getSkuId();
                updateServiceInfo();
                selectedSpec = spec;
                mTvHasGood.setText(selectedSpec.hasGood() ? "有现货" : "缺货");
                // specText lets onPayClick tell that the user has chosen in the dialog.
                specText = text;
                if (spec.isIs7ToReturn() && service.equals("直接购买")) {
                    tvSale.setVisibility(View.VISIBLE);
                } else {
                    tvSale.setVisibility(View.GONE);
                }
                if (spec != null) {
                    tvMoney.setText(spec.getPrice() + "");
                    mTvSelectType.setText(spec.getSpec());
                }
                mTvSelectService.setText(service);
                if (!isFinancing) {
                    mTvSubBtn.setVisibility(View.VISIBLE);
                    // Not in financing mode. The note under the page depends on the service:
                    // direct purchase gets a fixed string, and other labels use the leading number
                    // of days parsed from the label. For example, a label starting "30" gives a
                    // 30-day message, and 0 falls back to a default.
                    if (service.equals("直接购买")) {
                        mTvSubBtn.setText(R.string.direct_pay_success);
                    } else {
                        int parseLeadingInt = NumberParser.parseLeadingInt(service);
                        if (parseLeadingInt == 0) {
                            mTvSubBtn.setText(R.string.delay_pay_success);
                        } else {
                            mTvSubBtn.setText("先收货再付款，下单后" + parseLeadingInt + "天内支付即可");
                        }
                    }
                }
                // Run again with the current remaining time, so the bar follows the newly chosen
                // service.
                updateCountdown(timeView.remainTime + "");
                // The "pay now" path closes the dialog. A guest goes to login, and everyone else
                // goes through the same checks as the buy bar.
                if (payNow) {
                    specDialog.dismiss();
                    if (userData == null) {
                        LoginActivity.start(this, "1");
                    } else {
                        onPayClick();
                    }
                }
            });
            specDialog.show();
        }else {
            ToastUtils.getInstance().showToast(this,goodsDetailSpec.getMsg());
        }
    }

    @Override
    public void showSkuState(BaseModel<CheckSkuStateInfo> skuState) {
        if (AppConfig.successCode.equals(skuState.getCode())){
            // Stock, sale state and delivery area, as this check answers them, are enforced only
            // outside financing mode. Each failure shows a toast and stops before any order screen opens.
            if (!isFinancing){
                if (skuState.getData().getSaleState() == 0) {
                    ToastUtils.getInstance().showToast(this,"该商品不可售");
                    return;
                }
                if (skuState.getData().isIsAreaRestrict()) {
                    ToastUtils.getInstance().showToast(this,"该区域不可配送");
                    return;
                }
                if (!skuState.getData().hasGood()) {
                    ToastUtils.getInstance().showToast(this,"该商品暂无货");
                    return;
                }


            }

            // 0 is direct purchase, 1 is financing, 2 is deferred payment outside financing. For
            // example, a deferred label with isFinancing false gives 2.
            final int type = this.mTvSelectService.getText().toString().equals("直接购买") ? 0 : (isFinancing ? 1 : 2);
            if (type == 0) {
                // A first-time tip. Closing it sets the prefs flag and then opens the order. Later
                // purchases skip it, and the same flag also covers the deferred-payment tip below.
                if (!AppPrefs.isShowYanshiDialog(this)) {
                    new GoodsTishiDialog(this, "您的商品将在提交订单后开始发货，请注意查收包裹。", "知道了") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            AppPrefs.setShowYanshiDialog(GoodsDetailActivity.this, true);
                            OrderActivity.start(GoodsDetailActivity.this, selectedSpec, goodsId, specText, address.getId(), type, address);
                        }
                    }.show();
                } else {
                    OrderActivity.start(this, selectedSpec, goodsId, specText, address.getId(), type, address);
                }
            } else {
                // true means checkAuthenStatus already showed a prompt or toast, so the purchase
                // stops here.
                if (!checkAuthenStatus()) {
                    double limit;
                    // A missing limit counts as 0, so any positive price is refused.
                    if (goodsData.getUserAllLimit() == null || TextUtils.isEmpty(goodsData.getUserAllLimit())) {
                        limit = 0;
                    } else {
                        limit = Double.valueOf(goodsData.getUserAllLimit());
                    }
                    double price;
                    String priceText = tvMoney.getText().toString();
                    // The price is read back from the displayed text. For example, a limit of 500
                    // and a price of 800 fail with a toast that quotes 500.
                    price = TextUtils.isEmpty(priceText) ? 0 : Double.valueOf(priceText);
                    if (limit < price) {
                        String limitText = AppUtils.formatDecimal(limit + "");
                        ToastUtils.getInstance().showToast(this, "当前服务限额" + limitText + "元,请购买价格≤" + limitText + "元的商品");
                    } else {
                        // Financing never shows the tip.
                        if (isFinancing || AppPrefs.isShowYanshiDialog(this)) {
                            OrderActivity.start(this, selectedSpec, goodsId, specText, address.getId(), type, address);
                        } else {
                            new GoodsTishiDialog(this, "提交订单后，我们将立即安排发货给您，享受先享后付服务", "知道了") {
                                @Override
                                public void closeDialog() {
                                    super.closeDialog();
                                    AppPrefs.setShowYanshiDialog(GoodsDetailActivity.this, true);
                                    OrderActivity.start(GoodsDetailActivity.this, selectedSpec, goodsId, specText, address.getId(), type, address);
                                }
                            }.show();
                        }
                    }
                }
            }
        }else {
            ToastUtils.getInstance().showToast(this,skuState.getMsg());
        }
    }

    String specText;

    @Override
    public void showAddressOptions(BaseModel<List<QueryAddressListInfo>> addressList) {
        if (AppConfig.successCode.equals(addressList.getCode())){
            // The first entry becomes the address, and the service check runs for it. An empty
            // list falls back to the device location for the "post to" text.
            if (addressList.getData() != null && addressList.getData().size() > 0) {
                mTvPostTo.setText(addressList.getData().get(0).getAddress());
                address = addressList.getData().get(0);
                updateServiceInfo();
            }else {
                PermissionHelper.requestPermissions(this,locationPermissions,locationCallback);
                initLocation();
            }
            updateHasGoodVisibility();
        }else {
            ToastUtils.getInstance().showToast(this,addressList.getMsg());
        }
    }

    final void updateServiceInfo() {
        // Both an address and a SKU are needed. The request passes true here, while onPayClick
        // passes false.
        if (address == null || TextUtils.isEmpty(skuId)) {
            mLlServiceInfo.setVisibility(View.GONE);
        } else {
            mLlServiceInfo.setVisibility(View.VISIBLE);
            presenter.checkSkuState(skuId, address.getProvinceCode(), address.getCityCode(), address.getCountyCode(), address.getTownCode(), true);
        }
    }

    private List<ServiceInfoListInfo> serviceInfoList;

    @Override
    public void showServiceList(BaseModel<List<ServiceInfoListInfo>> serviceInfoListInfoList) {
        if (AppConfig.successCode.equals(serviceInfoListInfoList.getCode())){
            serviceInfoList = serviceInfoListInfoList.getData();
            // Tags are rebuilt from scratch on each response. An empty list leaves the row visible
            // with no tags, and only a null list hides it.
            mFlexboxLayout.removeAllViews();
            if (serviceInfoList != null) {
                mLlServiceInfo.setVisibility(View.VISIBLE);
                for (ServiceInfoListInfo serviceInfoListInfo : serviceInfoList) {
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setText(serviceInfoListInfo.getTitle());
                    textView.setPadding(0, 0, DimenUtils.dp2px(this, 11), DimenUtils.dp2px(this, 10));
                    Drawable drawable;
                    // The id "2" gets the unsupported icon, and every other id the supported one.
                    if (serviceInfoListInfo.getId().equals("2")) {
                        drawable = ActivityCompat.getDrawable(this, R.drawable.unsupport_img);
                    } else {
                        drawable = ActivityCompat.getDrawable(this, R.drawable.support_img);
                    }
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    textView.setCompoundDrawablePadding(12);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(ActivityCompat.getColor(this, R.color.c_333333));
                    mFlexboxLayout.addView(textView);
                }
            } else {
                mLlServiceInfo.setVisibility(View.GONE);
            }
        }else {
            ToastUtils.getInstance().showToast(this,serviceInfoListInfoList.getMsg());
        }
    }

    @Override
    public void showGoodsDescription(String html) {
        // Zoomed out to 70% with a wide viewport and single-column layout. The HTML is adjusted by
        // AppUtils first and loaded with no base URL.
        webview.setInitialScale(70);
        final WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.loadDataWithBaseURL(null, AppUtils.adaptHtmlContent(html), "text/html", "utf-8", null);
    }

    @Override
    public void showAuthenInfo(AuthenInfo authenInfo) {
        if (AppConfig.successCode.equals(authenInfo.getCode())){
            // Only a successful response overwrites the two statuses. Otherwise they stay at their
            // defaults of 0.
            authenStatus = authenInfo.getData().getAuthenStatus();
            authenOverdueStatus = authenInfo.getData().getAuthenOverdueStatus();
        }
    }

    private void initLocation() {
        // The location service is shared through the application object, which is why listeners
        // must be removed.
        locationService = ((BaseApplication) getApplication()).pushService;
        // The shared service keeps its listeners, so the one from an earlier call goes first.
        locationService.unregisterListener(locationListener);
        locationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                // The fix may arrive off the UI thread, so the text update is posted. Only the
                // label changes, not the address field. A fix without a province or city is
                // ignored.
                runOnUiThread(() -> {
                    if (location != null && location.getProvince() != null && location.getCity() != null) {
                        mTvPostTo.setText(location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet());
                    }
                });
                // Stops after the first callback, so the service delivers a single fix.
                locationService.stop();
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        };
        locationService.registerListener(locationListener);
        // The "from" extra picks the option. 0 gives the default client option and 1 the service's
        // own option, while any other value keeps what was set before.
        int from = getIntent().getIntExtra("from", 0);
        if (from == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (from == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();
    }

    /**
     * 权限申请处理
     */
    private PermissionHelper.PermissionCallback locationCallback = new PermissionHelper.PermissionCallback() {

        @Override
        public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, String[] rejectedPermissions) {
            // Only the first result, for fine location, is checked.
            if (grantResults[0] != PackageManager.PERMISSION_DENIED) {//获取位置权限成功后 定位
                initLocation();
            }
        }

        @Override
        public void onRefused() {
        }
    };

    @Override
    public void showToast(String text) {
        // Progress is always hidden first. With no network a fixed message appears. Otherwise the
        // failure dialog shows only while the isChangeOnline pref is false.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else if (!AppPrefs.isChangeOnline(this)) {
            new JiekuanDialog(this, "失败原因", text).show();
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myCertified(RenzhengEvent event) {
        // Refreshes the statuses that checkAuthenStatus reads after a certification step.
        presenter.loadUserStatic(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // After login, every user-dependent request is repeated, including the detail and the
        // address list.
        userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
            showProgress("");
            presenter.loadUserStatic(userId);
            presenter.loadAuthenInfo(userId);
            presenter.loadGoodsDetail(goodsId, isFinancing ? "1" : "2");
            presenter.loadAddressList(userData);
        }
    }

    public static void start(Activity activity, String goodsDetailId, int totalAmount) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsDetailId);
        // A positive totalAmount opens the page in financing mode.
        intent.putExtra("totalAmount", totalAmount);
        activity.startActivity(intent);
    }

    @OnClick({R.id.left_image, R.id.left_image1, R.id.ll_select_coupon, R.id.ll_to_post, R.id.ll_select_type, R.id.ll_select_service, R.id.ll_service_info, R.id.ly_jieqian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
            case R.id.left_image1:
                finish();
                break;
            case R.id.ll_select_coupon://优惠券
                couponDialog = new GoodCouponDialog(this);
                couponDialog.show();
                couponDialog.loadCoupons();
                break;
            case R.id.ll_select_type:
            case R.id.ll_select_service:
                showProgress("");
                // The spec list takes the type as int 1 or 2, matching the detail's "1" or "2",
                // plus the address id or an empty string. The answer comes to showSpecList.
                presenter.loadSpecList(goodsId, "", isFinancing ? 1 : 2, address != null ? address.getId() : "");
                break;
            case R.id.ll_to_post://选择地址
                chooseAddress();
                break;
            case R.id.ll_service_info:
                // Tapped before the service list has arrived, nothing happens.
                if (serviceInfoList != null) {
                    new GoodServiceDialog(this, serviceInfoList).show();
                }
                break;
            case R.id.ly_jieqian://支付
                onPayClick();
                break;
            default:
                break;
        }
    }

    private void chooseAddress() {
        // Login is reread. A user who already has an address picks from the list, and one without
        // opens the add form.
        userData = AppPrefs.getUser(this);
        if (userData == null) {
            LoginActivity.start(this, "1");
        } else if (address != null) {
            AddressActivity.start(this, 2);
        } else {
            AddressAddActivity.start(this, null, true);
        }
    }

    /**
     * The checks run in order, and the first that matches wins: login, then an unchosen deferred
     * spec, then an empty spec label, then the locked bar, then a missing address, then the SKU
     * check. For example, a deferred label with no specText reopens the spec dialog first.
     */
    final void onPayClick() {
        userData = AppPrefs.getUser(this);
        if (userData == null) {
            LoginActivity.start(this, "1");
        } else if (TextUtils.isEmpty(this.specText) && !this.mTvSelectService.getText().equals("直接购买")) {
            showProgress("");
            presenter.loadSpecList(this.goodsId, "", !this.isFinancing ? 2 : 1, this.address != null ? this.address.getId() : "");
        } else if (this.mTvSelectType.getText().equals("")) {
            showProgress("");
            presenter.loadSpecList(this.goodsId, "", !this.isFinancing ? 2 : 1, this.address != null ? this.address.getId() : "");
        } else if(tvJiekuan.getText().toString().contains("延期支付")){
            new GoodsTishiDialog(this, "您暂时不能使用延期支付服务，锁定期结束后可继续使用。如有疑问，请咨询在线客服！", "知道了") {
                @Override
                public void closeDialog() {
                    super.closeDialog();
                    dismiss();
                }
            }.show();
        }else if (address == null) {
            AddressAddActivity.start(this, null, true);
        } else {
            showProgress("");
            // false marks this as the pay-time check. Its result leads into showSkuState.
            presenter.checkSkuState(skuId, address.getProvinceCode(), address.getCityCode(), address.getCountyCode(), address.getTownCode(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressSelectEvent(AddressSelectEvent event) {
        // A null payload is ignored. The stock label is recomputed for the new address.
        if (event.data != null) {
            address = event.data;
            mTvPostTo.setText(address.getAddress());
            updateHasGoodVisibility();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressSelectEvent(AddressEvent event) {
        // Reloads the list, and its first entry becomes the address again.
        presenter.loadAddressList(userData);
    }

    /**
     * Returns true once it has shown a prompt, meaning the order must not go on. Each status is
     * checked in a fixed order: autonym, OCR, user, kinsfolk, zhima (conditional), then operator.
     * For each, 3 gives an expired dialog that routes with "1", 2 gives a toast and a refresh, and
     * anything but 1 gives an activate dialog that routes with "2".
     */
    private boolean checkAuthenStatus() {
        //过期处理
        boolean flag = false;
        // The per-item block is skipped only when authenStatus is 1 and authenOverdueStatus is 2.
        // A null userStatic also skips it.
        if (authenStatus != 1 || authenOverdueStatus != 2) {
            if (userStatic != null) {
                if (userStatic.getAutonymStatus() == 3) {
                    new GoodsTishiDialog(this, "您有已到期的认证项", "立即认证") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            CertifiedActivity.start(GoodsDetailActivity.this, "1");
                        }
                    }.show();
                    return true;
                } else if (userStatic.getAutonymStatus() == 2) {   //认证中
                    ToastUtils.getInstance().showToast(this, "认证中，请稍后尝试");
                    presenter.loadUserStatic(userId);
                    return true;
                } else if (userStatic.getAutonymStatus() != 1) {
                    new GoodsTishiDialog(this, "您尚未激活服务限额", "立即激活") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            CertifiedActivity.start(GoodsDetailActivity.this, "2");
                        }
                    }.show();
                    return true;
                }
                if (userStatic.getOcrStatus() == 3) {
                    new GoodsTishiDialog(this, "您有已到期的认证项", "立即认证") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            goCertify("1");
                        }
                    }.show();
                    return true;
                } else if (userStatic.getOcrStatus() == 2) {   //认证中
                    ToastUtils.getInstance().showToast(this, "认证中，请稍后尝试");
                    presenter.loadUserStatic(userId);
                    return true;
                } else if (userStatic.getOcrStatus() != 1) {
                    new GoodsTishiDialog(this, "您尚未激活服务限额", "立即激活") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            goCertify("2");
                        }
                    }.show();
                    return true;
                }
                if (userStatic.getUserStatus() == 3) {
                    new GoodsTishiDialog(this, "您有已到期的认证项", "立即认证") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            Certified1Activity.start(GoodsDetailActivity.this, "1");
                        }
                    }.show();
                    return true;
                } else if (userStatic.getUserStatus() == 2) {   //认证中
                    ToastUtils.getInstance().showToast(this, "认证中，请稍后尝试");
                    presenter.loadUserStatic(userId);
                    return true;
                } else if (userStatic.getUserStatus() != 1) {
                    new GoodsTishiDialog(this, "您尚未激活服务限额", "立即激活") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            Certified1Activity.start(GoodsDetailActivity.this, "2");
                        }
                    }.show();
                    return true;
                }
                if (userStatic.getKinsfolkStatus() == 3) {
                    new GoodsTishiDialog(this, "您有已到期的认证项", "立即认证") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            Certified2Activity.start(GoodsDetailActivity.this, "1");
                        }
                    }.show();
                    return true;
                } else if (userStatic.getKinsfolkStatus() == 2) {   //认证中
                    ToastUtils.getInstance().showToast(this, "认证中，请稍后尝试");
                    presenter.loadUserStatic(userId);
                    return true;
                } else if (userStatic.getKinsfolkStatus() != 1) {
                    new GoodsTishiDialog(this, "您尚未激活服务限额", "立即激活") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            Certified2Activity.start(GoodsDetailActivity.this, "2");
                        }
                    }.show();
                    return true;
                }
                // The zhima check depends on the saved certification prefs when they exist.
                // Without them it needs zm status 1, and with that value none of the three
                // branches below can match.
                if (AppPrefs.getUserRenzheng(this) == null ? userStatic.getZmStatus() == 1 : AppPrefs.getUserRenzheng(this).getZhiMa() == 1) {
                    if (userStatic.getZmStatus() == 3) {
                        new GoodsTishiDialog(this, "您有已到期的认证项", "立即认证") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                CertifiedZhimaActivity.start(GoodsDetailActivity.this, "1");
                            }
                        }.show();
                        return true;
                    } else if (userStatic.getZmStatus() == 2) {   //认证中
                        ToastUtils.getInstance().showToast(this, "认证中，请稍后尝试");
                        presenter.loadUserStatic(userId);
                        return true;
                    } else if (userStatic.getZmStatus() != 1) {
                        new GoodsTishiDialog(this, "您尚未激活服务限额", "立即激活") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                // Which route activation takes depends on the operator status.
                                if (userStatic.getOperatorStatus() == 1) {
                                    CertifiedZhimaActivity.start(GoodsDetailActivity.this, "1");
                                } else {
                                    CertifiedZhimaActivity.start(GoodsDetailActivity.this, "2");
                                }
                            }
                        }.show();
                        return true;
                    }

                }
                if (userStatic.getOperatorStatus() == 3) {
                    new GoodsTishiDialog(this, "您有已到期的认证项", "立即认证") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            Certified3Activity.start(GoodsDetailActivity.this);
                        }
                    }.show();
                    return true;
                } else if (userStatic.getOperatorStatus() == 2) {   //认证中
                    ToastUtils.getInstance().showToast(this, "运营商正在认证中，请稍后尝试");
                    presenter.loadUserStatic(userId);
                    return true;
                } else if (userStatic.getOperatorStatus() != 1) {
                    new GoodsTishiDialog(this, "您尚未激活服务限额", "立即激活") {
                        @Override
                        public void closeDialog() {
                            super.closeDialog();
                            Certified3Activity.start(GoodsDetailActivity.this);
                        }
                    }.show();
                    return true;
                }
            }

        }
        // The bank check runs whatever the branch above decided, but only with statuses loaded. A
        // non-1 status prompts binding and returns true.
        if (userStatic != null && userStatic.getBankStatus() != 1) {
            new GoodsTishiDialog(this, "您还未绑定银行卡", "立即绑定") {
                @Override
                public void closeDialog() {
                    super.closeDialog();
                    BankCardAddActivity.start(GoodsDetailActivity.this);
                }
            }.show();
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onPageIconReceived(String file, Bitmap bmp) {

    }

    /*加载完成后重新测量 webview 的宽高*/
    @Override
    public void onPageFinished(String content) {
        // Zero sizes with UNSPECIFIED let the WebView measure its full content height, after the
        // description has loaded.
        int width = 0;
        int height = 0;

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);

        webview.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onWebError(int i, String s, String s1) {

    }

    @Override
    public void onDownloadStart(String s, String s1, String s2, long l, String s3, String s4) {

    }

    @Override
    public void onPageStarted(final String file) {

    }

    private void goCertify(String from) {
        // Uses the presenter's API service and subscription list, with "1" for an expired OCR item
        // and "2" for activation.
        ActionRouter.startFaceVerify(this, presenter.apiService, from, presenter.subscriptions);
    }

    /**
     * A banner page that inflates a layout holding one image view, and on bind loads that page's
     * image URL into it with Glide.
     */
    public class GoodsBannerHolder implements MZViewHolder<GoodDetailBean.DataBean.GoodsImagesBean> {
        private ImageView bannerImage;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.layout_banner_goods, null);
            bannerImage = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int i, final GoodDetailBean.DataBean.GoodsImagesBean data) {
            Glide.with(context).load(data.getImageUrl()).into(bannerImage);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so no scroll callback reaches the activity during
        // teardown.
        scrollView.setCallback(null);
        super.onDestroy();
        // Unregistering here pairs with the registration in initViews, and the location listener
        // with initLocation. The scroll callback is cleared so it no longer points at this activity.
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
        }
        // A newer page may already have taken the static handle, so only a matching one is
        // cleared.
        if (instance == this) {
            instance = null;
        }

    }
}
