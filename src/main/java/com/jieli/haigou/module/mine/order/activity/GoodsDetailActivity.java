/*
 * Shows one product's detail page and runs the purchase flow from it. initData reads the stored
 * user and the "goodsId" extra and asks the presenter for the detail. onGoodDetailLoaded then
 * fills the header, banner and default spec, and requests the HTML description that loadDetailHtml
 * renders. The buy bar and both selector rows load the spec list, which opens OrderSelectDialog;
 * its callback, onSpecSelected, records the spec, type and price that goToOrder uses. The white
 * order type goes through whiteBuyGoods and onWhiteBuyResult; other types open OrderActivity
 * directly.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ntalker.api.Ntalker;
import cn.ntalker.manager.bean.ChatParamsBody;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.event.CloseActivityEvent;
import com.jieli.haigou.components.event.LoginEvent;
import com.jieli.haigou.view.MyScrollview;
import com.jieli.haigou.view.SnapUpCountDownTimerView;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.view.AdvancedWebView;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.module.mine.order.contract.GoodsDetailContract;
import com.jieli.haigou.module.mine.order.presenter.GoodsDetailPresenter;
import com.jieli.haigou.module.mine.order.widget.OrderSelectDialog;
import com.jieli.haigou.ui2.GlideImageLoader;
import com.jieli.haigou.ui2.bean.GoodDetailBean;
import com.jieli.haigou.ui.bean.SpecListBean;
import com.jieli.haigou.network.bean.SpecListData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.network.bean.UserStaticData;
import com.jieli.haigou.network.bean.WhiteBuyGoodsData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.DateUtils;
import com.jieli.haigou.util.RouteUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ColorUtil;
import com.jieli.haigou.util.AppPrefs;

/**
 * Several callbacks are empty: onWebError, onDownloadStart, onPageStarted, onTimeEnd,
 * onPageIconReceived, onPayInfoLoaded and onUserStaticLoaded.
 */
public class GoodsDetailActivity extends BaseRVActivity<GoodsDetailPresenter> implements MyScrollview.ScrollCallback, SnapUpCountDownTimerView.CountDownEndListener, AdvancedWebView.WebViewCallback, GoodsDetailContract.GoodsView {
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.left_image1)
    ImageView leftImage1;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.tv_zhishi)
    TextView tvZhishi;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvsubTitle;
    @BindView(R.id.webview)
    AdvancedWebView webview;
    @BindView(R.id.scrollView)
    MyScrollview scrollView;
    @BindView(R.id.ly_jieqian)
    LinearLayout lyJieqian;
    @BindView(R.id.tv_jiekuan)
    TextView tvJiekuan;
    @BindView(R.id.time_view)
    SnapUpCountDownTimerView timeView;
    @BindView(R.id.ly_toolbar)
    LinearLayout lyToolbar;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.tv_kefu)
    ImageView mTvKefu;
    @BindView(R.id.tv_select_service)
    public TextView mTvSelectService;

    /**
     * Saved in onPause and reapplied in onResume, so the page returns to the same position when
     * the activity comes back.
     */
    private int scrollY = 0;//页面滚动距离
    private String goodsId;
    /**
     * Set only on a successful detail load; later passed into OrderSelectDialog, so the dialog
     * receives null if the spec list arrives before the detail.
     */
    private GoodDetailBean.DataBean goodDetail;
    private OrderSelectDialog orderSelectDialog;
    /**
     * Set only by onSpecSelected and compared with ORDER_TYPE_WHITE in goToOrder; it stays null
     * while the default spec from the detail is the only selection.
     */
    private String orderType;
    /**
     * Taken from the spec chosen in the dialog and sent to whiteBuyGoods and
     * EligibilityApplicationActivity.
     */
    private String price;
    /**
     * Holds either the default spec from the detail response or the spec the user picked in the
     * dialog, whichever came last.
     */
    public SpecListBean selectedSpec;
    /**
     * Comes from the spec list response, so it is only filled once the dialog has been opened at
     * least once.
     */
    private String whiteAmount;
    /**
     * Falls back to the literal "noUserId" when no user is stored, so the detail request can still
     * be made while logged out.
     */
    private String userId;
    private UserData user;

    @Override
    public void onWebError(int what, String error, String url) {

    }

    @Override
    public void onDownloadStart(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initViews() {
        // Registration here pairs with unregister in onDestroy; the riskError and login
        // subscribers depend on it.
        EventBus.getDefault().register(this);
        com.previewlibrary.ZoomMediaLoader.getInstance().init(new GlideImageLoader());

        immersionBar.titleBar(R.id.top_view).statusBarColor(R.color.transparent).fitsSystemWindows(true).init();
        mMZBanner.setIndicatorVisible(false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMZBanner.getLayoutParams();
        // Width and height both get the available width, which makes the banner square, for
        // example 1080 by 1080 pixels on a 1080-pixel-wide screen.
        layoutParams.height = layoutParams.width = AppUtils.getAvailableWidth(this, 0);
        mMZBanner.setLayoutParams(layoutParams);


        scrollView.scrollTo(0, 0);
        // From here on, scrolling calls updateToolbarAlpha; onDestroy removes the callback again.
        scrollView.setCallback(this);

        timeView.setTimeEndListener(this);

        webview.setGeolocationEnabled(true);
        webview.setListener(this, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, so it is guarded by the version
            // check.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void initData() {
        // The progress shown here is cleared by hideLoading in onGoodDetailLoaded or in
        // onRequestFailed.
        showProgress("");
        user = AppPrefs.getUser(this);//获取本地储存的用户信息
        if (user != null) {
            userId = user.getId();
        } else {
            userId = "noUserId";
        }

        goodsId = getIntent().getStringExtra("goodsId");
        // The same request, with the same arguments, is repeated by onRetry.
        presenter.getGoodsDetail(userId, goodsId, "2");

    }

    @Override
    public void onPageStarted(String str) {

    }

    @Override
    public void updateToolbarAlpha(boolean scrollToTop, float alpha, int nowScrollY) {
        // The toolbar and status bar blend from transparent white to opaque white by alpha; for
        // example, alpha 0.5 gives a colour halfway between the two.
        lyToolbar.setBackgroundColor(Color.parseColor(ColorUtil.getGradientColor("#00FFFFFF", "#FFFFFFFF", alpha)));
        // Reinitialising the status bar is skipped once the activity is finishing.
        if (!isFinishing()) {
            immersionBar.statusBarColorInt(Color.parseColor(ColorUtil.getGradientColor("#00FFFFFF", "#FFFFFFFF", alpha))).init();
        }
        if (scrollToTop) {
            leftImage.setVisibility(View.GONE);
            leftImage1.setVisibility(View.VISIBLE);
            centerText.setTextColor(Color.argb(255, 0, 0, 0));
        } else {
            leftImage.setVisibility(View.VISIBLE);
            leftImage1.setVisibility(View.GONE);
            // Text alpha follows the scroll fraction; for example, alpha 0.5 gives (int)(0.5*255)
            // = 127.
            centerText.setTextColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void onRetry() {
        // The open spec dialog is dismissed so it does not stay over a page that is reloading.
        if (orderSelectDialog != null) {
            orderSelectDialog.dismissDialog();//關閉彈窗
        }
        showLoading();
        presenter.getGoodsDetail(userId, goodsId, "2");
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
    }

    @Override
    public void onGoodDetailLoaded(GoodDetailBean model) {
        hideLoading();
        // Only a success code fills the page; any other code shows the server message, and the
        // content request is not made.
        if (AppConstants.SUCCESS_CODE.equals(model.getCode())) {
            GoodDetailBean.DataBean data = model.getData();
            goodDetail = data;
            String name = data.getGoodsTitle();
            tvTitle.setText(name);
            tvsubTitle.setText(data.getSubTitle());
            mTvSelectService.setText("直接购买");
            List<GoodDetailBean.DataBean.GoodsImagesBean> banners = data.getGoodsImages();
            if (banners != null && banners.size() > 0) {
                mMZBanner.setPages(banners, new com.zhouwei.mzbanner.holder.MZHolderCreator() {
                    @Override
                    public com.zhouwei.mzbanner.holder.MZViewHolder createViewHolder() {
                        return newHolder();
                    }

                    public BannerViewHolder newHolder() {
                        return new BannerViewHolder();
                    }

                });

                int count = banners.size();
                // The counter starts at the first image before any page change is reported.
                tvZhishi.setText("1/" + count);
                mMZBanner.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Taking the position modulo count keeps the label within 1..count even
                        // when pager positions run past the image count; for example, count 3 and
                        // position 4 give 4 % 3 + 1 = 2, shown as "2/3".
                        int posit = position % count + 1;
                        tvZhishi.setText(posit + "/" + count);

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            // A default spec from the response is preselected and the buy bar is enabled.
            // orderType and price are not set here; only a dialog selection sets them.
            if (data.getWzGoodsSpec() != null) {
                selectedSpec = data.getWzGoodsSpec();
                tvMoney.setText(selectedSpec.getPrice());
                enableBuyButton();
                mTvSelectType.setText(data.getWzGoodsSpec().getSpec());

            }
            // The HTML description is requested only after the detail succeeds, so loadDetailHtml
            // always follows a filled header.
            presenter.getGoodsContent(goodsId);

        } else {
            ToastUtils.getInstance().show(this, model.getMsg());
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    /**
     * Turns the buy bar on and gives it its active background; it is called for the default spec
     * and for every dialog selection.
     */
    private void enableBuyButton() {
        lyJieqian.setEnabled(true);
        lyJieqian.setBackgroundColor(ActivityCompat.getColor(this, R.color.bg_color));
    }

    /**
     * Callers must pass the goods id here, because initData reads it back from the "goodsId"
     * extra.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void onTimeEnd() {

    }

    @OnClick({R.id.left_image, R.id.left_image1, R.id.tv_kefu, R.id.ly_jieqian, R.id.ll_select_type, R.id.ll_select_service})
    public void onClicked(View view) {
        // Nothing happens unless ClickUtils.isValidClick accepts this view id.
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                case R.id.left_image1:
                    finish();
                    break;
                case R.id.ly_jieqian:
                    // The user is read again from storage, so a login made after the page opened
                    // is picked up before buying.
                    user = AppPrefs.getUser(this);
                    if (!StringUtils.isNotNull(user)) {
                        LoginActivity.start(this, "1");
                    } else {
                        userId = user.getId();
                        showProgress("");
                        presenter.getSpecList(userId, goodsId, 2);
                    }

                    break;
                case R.id.tv_kefu:
                    // Uses the user cached at load time or on the last login event, not a fresh
                    // read.
                    if (user != null) {
                        ChatParamsBody body = new ChatParamsBody();
                        body.goodsId = goodsId;
                        // The chat is opened with this goods id attached to the session
                        // parameters.
                        body.settingId = "YOUR_NTALKER_SETTING_ID";
                        Ntalker.getInstance().startChat(this, body);
                    } else {
                        LoginActivity.start(this, "1");
                    }
                    break;
                case R.id.ll_select_type:
                    // Same flow as the buy bar, but it relies on the cached user and userId
                    // instead of rereading storage.
                    if (!StringUtils.isNotNull(user)) {
                        LoginActivity.start(this, "1");
                    } else {
                        showProgress("");
                        presenter.getSpecList(userId, goodsId, 2);
                    }
                    break;
                case R.id.ll_select_service:
                    if (!StringUtils.isNotNull(user)) {
                        LoginActivity.start(this, "1");
                    } else {
                        showProgress("");
                        presenter.getSpecList(userId, goodsId, 2);
                    }
                    break;
            }
        }
    }

    @Override
    public void onSpecListLoaded(BaseModel<SpecListData> data) {
        hideLoading();
        if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {
            // Stored before the dialog opens, because goToOrder sends it with the white-order
            // request later.
            whiteAmount = data.getData().getWhiteAmount();
            // A new dialog is built on every successful load and replaces the previous reference;
            // selections come back through onSpecSelected.
            orderSelectDialog = new OrderSelectDialog(this,
                    goodDetail, data.getData(),
                    getSupportFragmentManager(),
                    (spec, type, goPay) -> onSpecSelected(spec, type, goPay));

            orderSelectDialog.showDialog();
        } else {
            ToastUtils.getInstance().show(this, data.getMsg());
        }
    }

    /**
     * Updates the price and spec labels for every selection. It continues to ordering only when
     * goPay is true, and in that case dismisses the dialog first.
     */
    private void onSpecSelected(SpecListBean spec, String type, boolean goPay) {
        selectedSpec = spec;
        enableBuyButton();
        orderType = type;
        price = spec.getPrice();
        tvMoney.setText(selectedSpec.getPrice());
        mTvSelectType.setText(selectedSpec.getSpec());
        if (true == goPay) {//直接去购买
            orderSelectDialog.dismissDialog();
            goToOrder(spec.getId());
        }
    }

    @Override
    public void loadDetailHtml(String html) {
        // The HTML is adapted first, then shown at 70 percent initial scale with a wide viewport
        // and single-column layout, and loaded with a null base URL.
        String adaptedHtml = AppUtils.adaptHtmlContent(html);

        webview.setInitialScale(70);
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webview.loadDataWithBaseURL(null, adaptedHtml, "text/html", "utf-8", null);
    }

    private void goToOrder(String skuId) {
        // The white order type asks the server whether a white purchase is allowed; every other
        // type, including a null type, opens OrderActivity directly.
        if (StringUtils.isEquals(orderType, AppConstants.ORDER_TYPE_WHITE)) {
            showLoading();
            presenter.whiteBuyGoods(whiteAmount, price, goodsId, skuId);
        } else {
            OrderActivity.start(this, selectedSpec.getId(), goodsId, orderType);
        }
    }

    @Override
    public void onWhiteBuyResult(WhiteBuyGoodsData data) {
        hideLoading();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, data.getCode())) {
            if (StringUtils.isNotNull(data.getData())) {
                WhiteBuyGoodsData.DataBean dataBean = data.getData();
                if (StringUtils.isEquals("0", dataBean.getLendType()))
                {
                    BorrowBeginActivity.start(this);
                } else if (StringUtils.isEquals("1", dataBean.getLendType())) {
                    // The button opens the bill screen and closes this page.
                    new CommonDialog.Builder(this).setFirstContent("你有1笔借款订单于" + DateUtils.formatDate(dataBean.getLastDate()) + "到期，请结清后再申请白条购买")
                            .setDoubleButtons(false).setSingleText("去还款").setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyBillActivity.start(GoodsDetailActivity.this);
                            finish();
                        }
                    }).show();
                } else if (StringUtils.isEquals("2", dataBean.getLendType())) {
                    EligibilityApplicationActivity.start(this, whiteAmount, price, selectedSpec.getId(), goodsId, orderType);
                } else {
                    ToastUtils.getInstance().show(GoodsDetailActivity.this, "服务器异常");
                }
            } else {
                ToastUtils.getInstance().show(GoodsDetailActivity.this, "服务器异常");
            }
        } else if (StringUtils.isEquals("2019031119", data.getCode())) {//提示选择价格更高的商品
            new CommonDialog.Builder(GoodsDetailActivity.this).setFirstContent("你的白条额度可选择价格更高的商品,以享受额度更高的借款服务")
                    .setDoubleButtons(false).setSingleText("前往").setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtil.toGoodsList(GoodsDetailActivity.this);
                    finish();
                }
            }).show();
        } else if (StringUtils.isEquals(AppConstants.CODE_QUOTA_NOT_ENOUGH, data.getCode())) {
            //额度不够，去选择其他商品
            new CommonDialog.Builder(GoodsDetailActivity.this).setFirstContent("你的白条额度不够,请选择其他的商品")
                    .setDoubleButtons(false).setSingleText("前往").setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtil.toGoodsList(GoodsDetailActivity.this);
                    finish();
                }
            }).show();
        } else if (StringUtils.isEquals(AppConstants.CODE_NOT_QUALIFIED, data.getCode())) {//用户信息不满足上架白条资格
            // This dialog has no button listener and cannot be closed by touching outside it.
            new CommonDialog.Builder(GoodsDetailActivity.this).setFirstContent("抱歉,你的身份信息不符合申请白条资格的要求")
                    .setCanceledOnTouchOutside(false).setDoubleButtons(false).show();
        } else if (StringUtils.isEquals("2019031517", data.getCode())) {
            new CommonDialog.Builder(GoodsDetailActivity.this).setFirstContent("你已存在一笔订单，请前往查看")
                    .setDoubleButtons(false).setSingleText("前往").setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderListBorrowActivity.start(GoodsDetailActivity.this, 0);
                    finish();
                }
            }).show();
        } else {
            // Any code not handled above shows the server's message as it was sent.
            ToastUtils.getInstance().show(GoodsDetailActivity.this, data.getMsg());
        }
    }

    @Override
    public void onRequestFailed(String errorMessage) {
        hideLoading();
        // Connectivity is checked first, so an offline failure always shows the network message,
        // even in debug builds.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                // Debug builds show the raw error text; release builds show only a generic
                // message.
                new DebugErrorDialog(this, "失败原因", errorMessage).show();
            } else {
                ToastUtils.getInstance().show(this, AppConstants.REQUEST_FAILED_MSG);
            }
        }
    }

    @Override
    public void onPageIconReceived(String url, Bitmap bitmap) {

    }

    @Override
    public void showLoading() {
        // Loading and progress share one indicator here, so showLoading and showProgress look the
        // same.
        showProgress("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding looks up views by id in the window's decor view, so the layout must already be
        // set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onPayInfoLoaded(String orderNo, String amount, String money, long mtljfKhId, String couponType, String isMaxDis) {

    }

    @Override
    public void onUserStaticLoaded(UserStaticData data) {

    }

    @Override
    public void onPageFinished(String newContent) {
        //以不限定的尺寸重新测量webview
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Only measures the web view; nothing in this method lays it out or resizes it.
        webview.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void riskError(CloseActivityEvent flag) {

        // Reopens the last spec dialog, if one was ever built, when a CloseActivityEvent arrives.
        if (StringUtils.isNotNull(orderSelectDialog)) {
            orderSelectDialog.showDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent flag) {
        // If the stored user is still null after the event, userId keeps its earlier value.
        user = AppPrefs.getUser(this);
        if (StringUtils.isNotNull(user)) {
            userId = user.getId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the callback stops scroll events from reaching this finished activity.
        scrollView.setCallback(null);
    }

    /**
     * Banner 适配器
     */
    public class BannerViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<GoodDetailBean.DataBean.GoodsImagesBean> {
        /**
         * Set in createView and reused by onBind, so createView must run before onBind for each
         * holder.
         */
        private ImageView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_banner_goods, null);
            bannerImage = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, final int position, GoodDetailBean.DataBean.GoodsImagesBean data) {

            // The placeholder image shows until Glide finishes loading the image URL.
            Glide.with(context).load(data.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.default_image_square)).into(bannerImage);


        }
    }
}
