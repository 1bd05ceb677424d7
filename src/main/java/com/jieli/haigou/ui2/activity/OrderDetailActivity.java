/*
 * Shows one order's details and its actions (paying, confirming receipt, contracts, after-sale,
 * logistics, the support chat), picking its data source by the orderType extra. refreshOrderState
 * is the main reload: for orderType 1 it asks the presenter, whose reply arrives in
 * showOrderDetail, and for 0 and 2 it calls loadOrder, whose two independent network replies land
 * in bindOrder and bindLogistics. Reloads run on resume, when a countdown ends, after receipt
 * confirmation or cancellation, on EventBus notices and on the no-network retry. bindOrder keeps
 * status, payGmtCreate and a countdown timer in fields that updateActionButtons, bindLogistics and
 * the timer callbacks read later. A sell event turns on a bounded polling loop that runs through
 * showOrderDetail every 10 seconds.
 */
package com.jieli.haigou.ui2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.xiaoneng.uiapi.Ntalker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.model.OrderStatus;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.bean.OrderDetailModel;
import com.jieli.haigou.okhttp.bean.ShopOrderModel;
import com.jieli.haigou.okhttp.callback.DefaultCallback;
import com.jieli.haigou.okhttp.callback.DefaultVoidCallback;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.okhttp.helper.CoreBusinessUtil;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.bean.support.GetuiNoticeEvent;
import com.jieli.haigou.ui.bean.support.NetWorkEvent;
import com.jieli.haigou.ui.dialog.CameraDialog;
import com.jieli.haigou.ui.dialog.ExitDialog;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.dialog.UpdataDialog;
import com.jieli.haigou.ui2.activity.order.AfterSaleDetailActivity;
import com.jieli.haigou.ui2.activity.order.LogisticsDetailActivity;
import com.jieli.haigou.ui2.bean.BouncedInfo;
import com.jieli.haigou.ui2.bean.FindContract;
import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.ui2.bean.OrderDetailData;
import com.jieli.haigou.ui2.bean.support.SellToMonetEvent;
import com.jieli.haigou.ui2.contract.OrderDetailContract;
import com.jieli.haigou.ui2.presenter.OrderDetailPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.DateUtil;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.NumberParser;
import com.jieli.haigou.util.ServerTime;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.SnapUpCountDownTimerView;
import com.uuch.adlibrary.bean.AdInfo;

import common.feteing.commonutils.bannner.CountDownTime;
import common.feteing.commonutils.bannner.listener.NoDoubleClickListener;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for OrderDetailPresenter, which answers through showOrderDetail,
 * showFindContract, showBouncedInfo, showToast and hideLoading. It is also the end listener of the
 * snap-up timer view, whose expiry arrives in onTimeEnd. Taps bound with ButterKnife arrive in
 * onViewClicked, and the other click handlers are installed while binding data.
 */
public class OrderDetailActivity extends BaseRVActivity<OrderDetailPresenter> implements OrderDetailContract.OrderDetailView, SnapUpCountDownTimerView.CountDownEndListener {
    /**
     * Holds the most recently created instance, set in initViews and cleared in onDestroy while it
     * is still this one.
     */
    public static OrderDetailActivity instance;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_yan)
    TextView ivYan;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.ll_btn_process)
    LinearLayout llBtnProcess;
    @BindView(R.id.tv_receiving)
    TextView tvReceiving;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ly_youhuiquan)
    LinearLayout lyYouhuiquan;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.ly_weiyuejin)
    LinearLayout lyWeiyuejin;
    @BindView(R.id.tv_weiyuejin)
    TextView tvWeiyuejin;
    @BindView(R.id.tv_sales_return)
    TextView tvSalesReturn;
    @BindView(R.id.tv_time_detail)
    TextView tvTimeDetail;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_time)
    TextView tvStatusTime;
    @BindView(R.id.tv_zhuanmai)
    TextView tvZhuanmai;
    @BindView(R.id.ly_zhuanmai)
    LinearLayout lyZhuanmai;
    @BindView(R.id.tv_status_show)
    TextView tvStatusShow;
    @BindView(R.id.ly_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.ly_time)
    LinearLayout lyTime;
    @BindView(R.id.ly_zhuanmai_blank)
    LinearLayout llZhuanmainBlank;
    @BindView(R.id.tv_shoujia)
    TextView tvShoujia;
    @BindView(R.id.tv_fuwufei)
    TextView tvFuwufei;
    @BindView(R.id.ly_goods)
    LinearLayout lyGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_money_goods)
    TextView tvMoneyGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ly_address)
    LinearLayout lyAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_detail)
    TextView tvMoneyDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.ly_jieqian)
    LinearLayout lyJieqian;
    @BindView(R.id.tv_jiekuan)
    TextView tvJiekuan;
    @BindView(R.id.tv_goumairen)
    TextView tvGoumairen;
    @BindView(R.id.tv_daozhang_time)
    TextView tvDaozhangTime;
    @BindView(R.id.tv_order_cancle)
    TextView tvOrderCancle;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_receiving)
    TextView tvOrderReceiving;
    @BindView(R.id.tv_order_refund)
    TextView tvOrderRefund;
    @BindView(R.id.ll_order_cancle)
    LinearLayout llOrderCancle;
    @BindView(R.id.ll_order_pay)
    LinearLayout llOrderPay;
    @BindView(R.id.ll_order_receiving)
    LinearLayout llOrderReceiving;
    @BindView(R.id.ll_order_refund)
    LinearLayout llOrderRefund;
    @BindView(R.id.tv_zhuanmai_money)
    TextView tvzhuanmaiMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_kuaidi)
    LinearLayout llKuaidi;
    @BindView(R.id.tv_kuaidi)
    TextView tvKuaidi;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.ly_no_network)
    LinearLayout lyNoNetwork;
    @BindView(R.id.timerView)
    SnapUpCountDownTimerView timeView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ll_fuwufei)
    LinearLayout llFuwufei;
    @BindView(R.id.rl_ksjq)
    View mRlKsjq;
    @BindView(R.id.iv_ksjq)
    View mIvKsjq;
    @BindView(R.id.v_shadow)
    View mVshadow;

    Context context;
    /**
     * Order key read from the intent in initData and passed to every order, track, contract and
     * after-sale request, so every reload targets the same order.
     */
    private String orderId;
    /**
     * Stays null when AppPrefs holds no user, and is passed as it is to the presenter calls.
     */
    String userId;
    /**
     * Last order shown through showOrderDetail. The ly_jieqian tap and the contract row listener
     * read it. It is null until the first successful reply on that path.
     */
    private OrderDetailData orderDetail;
    /**
     * When true, showOrderDetail shows the mRlKsjq overlay and starts its shake animation. It
     * comes from the isKsjq extra, and sellToMonetEvent sets it to false so the next reply hides
     * the overlay.
     */
    private boolean ksjqMode;
    /**
     * Counts the delayed reloads scheduled while the order is in status 1 and polling is on. It is
     * only ever incremented, so at most four such reloads are scheduled during this activity's
     * life.
     */
    private int retryCount = 0;
    /**
     * Turned on by sellToMonetEvent. It is turned off by refreshOrderState for order types other
     * than 1, by replies with status -1 or 6, and once retryCount has reached 4.
     */
    private boolean polling = false;
    private boolean paying = false;
    private int returnType = 1;
    /**
     * Selects the data path: 1 uses the presenter and showOrderDetail, while 0 and 2 use loadOrder
     * and bindOrder. initViews fills it from the intent, with 1 when the extra is absent.
     */
    int orderType = 1;
    /**
     * Time left before an automatic receipt confirmation or cancellation. bindOrder computes it
     * with getRemainingMillis and refreshOrderState resets it to 0.
     */
    long countDownMillis = 0;
    /**
     * Payment timestamp string from the last bindOrder for statuses 14, 21, 23, 25, 26 and 27.
     * updateActionButtons needs it non-empty before it offers receipt for statuses 26 and 27.
     */
    String payGmtCreate;
    /**
     * Status of the order last bound by bindOrder; showOrderDetail uses its own local instead.
     * bindLogistics and the countdown callbacks read this field when they run, so they see
     * whatever bindOrder stored most recently.
     */
    int status;
    int reviewStatus;
    /**
     * Address parts copied from the reply in bindOrder; each one is replaced by an empty string
     * when it is empty or null.
     */
    String province, city, county, town, addressItem;
    /**
     * Track entries from the last successful track query; bindLogistics shows the first one.
     */
    List<OrderDetailModel.DataBean.TrackInfoBean> trackInfos;
    UserData user;
    /**
     * Countdown for automatic receipt or cancellation. bindOrder cancels and replaces it,
     * refreshOrderState and onPause cancel it and set it to null, and onDestroy cancels it.
     */
    private CountDownTime.CountDownTimer2 countDownTimer;
    private UserStaticData userStatic;
    /**
     * Runs the 10-second delayed reloads of the polling loop; onDestroy removes anything still
     * pending.
     */
    private final Handler pollHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity2_order_detail;
    }

    /**
     * Registers for EventBus events, sets up the title bar and the support entry, and reads the
     * intent extras. The defaults are returnType 1, isKsjq false and orderType 1, so the
     * four-argument start leads to the presenter path.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        instance = this;
        context = this;
        centerText.setText("订单详情");
        // Lets the snap-up timer view report its end to onTimeEnd, which reloads the order.
        timeView.setTimeEndListener(this);
        returnType = getIntent().getIntExtra("returnType", 1);
        ksjqMode = getIntent().getBooleanExtra("isKsjq", false);
        orderType = getIntent().getIntExtra("orderType", 1);
        userStatic = AppPrefs.getUserStaticData(this);

        // The right title text opens the support chat in onViewClicked. showOrderDetail makes it
        // invisible for every status except 6, 7 and 8.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("客服");


    }

    /**
     * Stops any running receipt or cancel countdown, then reloads according to the given type.
     * Type 1 hides the shipping sections and asks the presenter; types 0 and 2 hide their own
     * sections and call loadOrder. Any other value only stops the timer and clears polling. Every
     * caller passes the orderType field.
     */
    private void refreshOrderState(int orderType) {
        //取消计时器
        try {
            // Clears the last remaining time so a value from an earlier reply is not reused;
            // bindOrder computes a new one.
            countDownMillis = 0;
            // The status time text is cleared only when a timer was running. Other uses of
            // tvStatusTime, such as the status 28 waiting text, stay until the next bind.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
                tvStatusTime.setText("");
                tvStatusTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (orderType == 1) {
            llLogistics.setVisibility(View.GONE);
            lyAddress.setVisibility(View.GONE);
            tvStatusTime.setVisibility(View.GONE);
            llKuaidi.setVisibility(View.GONE);
            llBtnProcess.setVisibility(View.VISIBLE);
            LogUtils.logInfo("dev-----转卖开始查询状态");
            presenter.loadOrderDetail(orderId, userId);
        } else {
            // Only presenter replies drive polling, so polling is switched off for every other
            // type.
            polling = false;
        }
        // Type 0 hides the logistics, service fee, resale blank, action button and contract rows
        // before loading. bindOrder, bindLogistics and updateActionButtons may show some of them
        // again from the reply.
        if (orderType == 0) {
            llLogistics.setVisibility(View.GONE);
            llFuwufei.setVisibility(View.GONE);
            llZhuanmainBlank.setVisibility(View.GONE);
            llBtnProcess.setVisibility(View.GONE);
            llXieyi.setVisibility(View.GONE);
            loadOrder(orderId);
        }
        // Type 2 leaves the logistics and contract rows for bindOrder to decide, and hides only
        // the resale blank and the action buttons.
        if (orderType == 2) {
            llZhuanmainBlank.setVisibility(View.GONE);
            llBtnProcess.setVisibility(View.GONE);
            loadOrder(orderId);
        }
    }

    /**
     * Reads the order id and the stored user, then runs the first reload. It uses the orderType
     * field that initViews fills from the intent.
     */
    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        user = AppPrefs.getUser(this);
        if (user != null) {
            userId = user.getId();
        }
        refreshOrderState(orderType);
    }

    /**
     * Reloads on every return to the screen. This also rebuilds the countdown that onPause
     * stopped, computed afresh from server time.
     */
    @Override
    protected void onResume() {
        super.onResume();


        refreshOrderState(orderType);
    }

    /**
     * Stops the countdown so it neither updates text nor fires the automatic receipt or
     * cancellation while the screen is paused; onResume builds a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
                tvStatusTime.setText("");
                tvStatusTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void injectComponent(AppComponent applicationComponent) {
        DaggerAppComponent.builder().initialize(applicationComponent).build().inject(this);
    }

    /**
     * Called when the snap-up timer view reaches zero, which happens for status 0 replies in
     * showOrderDetail. Shows progress and reloads. On the presenter path hideLoading and showToast
     * close the progress; on the other paths loadOrder's callbacks close it.
     */
    @Override
    public void onTimeEnd() {
        showProgress("");
        refreshOrderState(orderType);
    }


    //转卖触发
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sellToMonetEvent(SellToMonetEvent sellToMonetEvent) {
        // Posted when a resale starts: the next reply hides the overlay, and polling begins. Only
        // orderType 1 keeps polling on, because refreshOrderState clears it for the other types.
        LogUtils.logInfo("dev-----转卖开始轮询");
        ksjqMode = false;
        polling = true;
        refreshOrderState(orderType);
    }

    //个推通知刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getuiNoticeEvent(GetuiNoticeEvent getuiNoticeEvent) {
        // A push notice reloads the order and also asks for bounced ad info, which showBouncedInfo
        // turns into an ad dialog.
        refreshOrderState(orderType);
        presenter.loadBouncedInfo(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkEvent(NetWorkEvent netWorkEvent) {
        // Shows the no-network layer. Only a tap on tv_no_network while the network is available
        // hides it again.
        if (lyNoNetwork.getVisibility() == View.GONE) {
            lyNoNetwork.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 查询订单详情
     */
    public void loadOrder(String orderId) {
        // Starts two requests whose replies may arrive in either order: the order reply goes to
        // bindOrder and the track reply goes to bindLogistics. For that reason both apply the same
        // status rule to the logistics row. The order request's callbacks close the progress shown
        // here.
        showProgress("");
        // A reply counts only when its code equals AppConfig.successCode. Other codes or
        // unparsable replies leave the screen as it was, and errors just close the progress
        // indicator.
        ApiRequests.queryOrderDetail(user, orderId, new DefaultCallback() {
            @Override
            public void onError(Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onSuccess(String response, int id) {
                AppLogger.formatMessage("orderDetail:" + response);
                hideProgress();
                ShopOrderModel model = JsonParser.fromJson(response, ShopOrderModel.class);
                if (model != null && AppConfig.successCode.equals(model.getCode())) {
                    ShopOrderModel.DataBean data = model.getData();
                    if (data != null) {
                        bindOrder(data);
                    }
                }
            }
        });

        //查询物流信息
        ApiRequests.queryTrackInfo(orderId, new StringCallback() {
            // Only success is handled for tracks. A reply that cannot be parsed, or that carries
            // another code, leaves trackInfos and the logistics row as they were.
            @Override
            public void onSuccess(String response, int id) {
                OrderDetailModel model = JsonParser.fromJson(response, OrderDetailModel.class);
                if (model != null && AppConfig.successCode.equals(model.getCode())) {
                    OrderDetailModel.DataBean data = model.getData();
                    if (data != null) {
                        trackInfos = data.getTrackInfo();
                        bindLogistics();
                    }
                }
            }
        });
    }

    /**
     * 绑定物流信息
     */
    private void bindLogistics() {
        // Visibility is set three times and the last rule that applies wins. Track entries show
        // the row; statuses -1, 0, 6 and 20 hide it and all others show it; orderType 1 always
        // hides it. For status 14 with no entries the row is visible with no new text, and a tap
        // does nothing because the listener checks for entries.
        if (trackInfos != null && trackInfos.size() > 0) {
            llLogistics.setVisibility(View.VISIBLE);
            //目前只显示一条最新物流信息。
            OrderDetailModel.DataBean.TrackInfoBean bean = trackInfos.get(0);
            tvLogistics.setText(bean.getContent());
        } else {
            llLogistics.setVisibility(View.GONE);
        }
        if (status == -1 || status == 0
                || status == 6 || status == 20) {
            llLogistics.setVisibility(View.GONE);
        } else {
            llLogistics.setVisibility(View.VISIBLE);
        }
        if (orderType == 1) {
            llLogistics.setVisibility(View.GONE);
        }
        // Replaces any earlier listener. A tap opens the logistics detail only while entries
        // exist.
        llLogistics.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (trackInfos != null && trackInfos.size() > 0) {
                    LogisticsDetailActivity.start(context, orderId);
                }
            }
        });
    }

    /**
     * 计算倒计时
     */
    public long getRemainingMillis(String time, boolean countDown) {
        // Returns the deadline string minus ServerTime's current time when the result is positive,
        // else 0. bindOrder uses the result as milliseconds, so the string must use the same unit
        // as that clock. Example: deadline 5000 at current time 2000 gives 3000; at current time
        // 6000 it gives 0. A missing or unparsable deadline counts as 0, which also yields 0.
        long totalSeconds = 0L;
        long remaining = 0L;
        if (countDown) {
            long currentTime = ServerTime.getInstance().getCurrentTime();
            try {
                totalSeconds = Long.parseLong(time);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            remaining = totalSeconds - currentTime;
            if (remaining > 0) {
                return remaining;
            }
        } else {
            // Same calculation, except that a deadline NumberParser.isEmptyString judges empty is
            // skipped before parsing rather than failing in parseLong.
            long currentTime = ServerTime.getInstance().getCurrentTime();
            if (!NumberParser.isEmptyString(time)) {
                try {
                    totalSeconds = Long.parseLong(time);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            remaining = (totalSeconds - currentTime);
            if (remaining > 0) {
                return remaining;
            }
        }
        return 0L;
    }

    /**
     * 绑定订单信息
     */
    private void bindOrder(final ShopOrderModel.DataBean order) {
        //订单状态
        status = order.getStatus();
        // Binds a shop order reply for orderType 0 and 2. status and reviewStatus are stored first
        // because the countdown, logistics and button code below, and later callbacks, read them.
        // Several views are set by more than one block, and the later block wins. tvSalesReturn is
        // decided by payment time, then after-sale time, then statuses 26 to 29, then
        // afterSaleStatus. lyTime is decided by payment status and then by the repayment date.
        reviewStatus = order.getReviewStatus();
        //订单状态描述
        tvStatus.setText(OrderStatus.fromCode(order.getStatus()).getDescription());
        // delayPayStatus 0 hides the tag, 2 shows the share text, and any other value shows the
        // delay text.
        if (order.getDelayPayStatus() != 0) {
            ivYan.setVisibility(View.VISIBLE);
            if (order.getDelayPayStatus() == 2) {
                ivYan.setText(R.string.order_status_share);
            } else {
                ivYan.setText(R.string.order_status_yanqi);
            }
        } else {
            ivYan.setVisibility(View.GONE);
        }

        //判断状态
        try {
            // For the receipt statuses the deadline is counted from the payment timestamp. For an
            // unpaid type 0 order (status 0) it is counted from the creation timestamp. For 14,
            // 21, 23 and 25 the return entry is shown only once a payment time exists.
            if (status == 14
                    || status == 21
                    || status == 23
                    || status == 25
                    || status == 26
                    || status == 27) {
                payGmtCreate = order.getOrderPayGmtCreate();
                if (status == 14
                        || status == 21
                        || status == 23
                        || status == 25) {
                    if (!TextUtils.isEmpty(payGmtCreate)) {
                        tvSalesReturn.setVisibility(View.VISIBLE);
                        tvSalesReturn.setText("退货");
                    } else {
                        tvSalesReturn.setVisibility(View.GONE);
                    }
                }
                countDownMillis = getRemainingMillis(order.getOrderPayGmtCreate(), false);
            } else if (orderType == 0 && status == 0) {
                countDownMillis = getRemainingMillis(order.getOrderGmtCreate(), true);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The after-sale timestamp then decides the return entry again and replaces the choice
        // just made.
        if (TextUtils.isEmpty(order.getAfterSaleGmt())) {
            tvSalesReturn.setVisibility(View.GONE);
        } else {
            tvSalesReturn.setVisibility(View.VISIBLE);
            tvSalesReturn.setText("退货");
        }
        //订单状态倒计时
        if ((orderType == 0
                && status == 0) ||
                status == 14
                || status == 21
                || status == 23
                || status == 25
                || status == 26
                || status == 27) {
            // A timer starts only for those same cases and only with time left. The old timer is
            // cancelled first, so only the newest one keeps running.
            if (countDownMillis > 0) {
                tvStatusTime.setVisibility(View.VISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTime.CountDownTimer2();
                countDownTimer.setMillisInFuture(countDownMillis);
                countDownTimer.setTickListener(new CountDownTime.CountDownTimer2.TickListener() {
                    // When the timer ends, it reads the status field as it is at that moment. A
                    // receipt status confirms receipt and hides the return entry; any other status
                    // cancels the order. Either success shows a toast and reloads, which binds the
                    // new status.
                    @Override
                    public void onFinish() {
                        if (status == 14
                                || status == 21
                                || status == 23
                                || status == 25
                                || status == 26
                                || status == 27) {
                            try {
                                CoreBusinessUtil.getInstance().confirmOrderReceipt(context, order.getId(), new DefaultVoidCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.getInstance().showToast(context, "确认收货成功");
                                        refreshOrderState(orderType);
                                    }
                                });
                                tvSalesReturn.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                CoreBusinessUtil.getInstance().cancelOrder(context, order.getId(), new DefaultVoidCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.getInstance().showToast(context, "取消成功");
                                        refreshOrderState(orderType);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Each tick shows the remaining whole seconds through formatTime; for example,
                    // 90500 ms left gives 90 seconds. The same status test as onFinish chooses
                    // between the receipt and the cancel wording.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            if (status == 14
                                    || status == 21
                                    || status == 23
                                    || status == 25
                                    || status == 26
                                    || status == 27) {
                                String remainingMillis = countDownTimer.formatTime(millisUntilFinished / 1000);
                                tvStatusTime.setText("(剩" + remainingMillis + "自动确认收货)");
                            } else {
                                String remainingMillis = countDownTimer.formatTime(millisUntilFinished / 1000);
                                tvStatusTime.setText("(剩" + remainingMillis + "自动取消订单)");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                countDownTimer.start();
            } else {
                // With no time left the status time text is hidden and no timer starts, so nothing
                // fires automatically.
                tvStatusTime.setVisibility(View.GONE);
            }
        }

        // Paid statuses get the paid label. lyTime, hidden here, is shown again below whenever a
        // repayment date string exists.
        if (status == 8 || status == 23
                || status == 30
                || status == 14
                || status == 15
                || status == 16
                || status == 26
                || status == 27
                || status == 28) { //已支付
            tvMoneyDetail.setText("已付款");
            lyTime.setVisibility(View.GONE);
        } else if (status == 17 || status == 29) { //已退款
            tvMoneyDetail.setText("已退款");
        }
        // tvMoney is also the amount source: tvPay's handler reads this text back and passes it to
        // pay.
        tvMoney.setText(order.getActualReimAmount());
        // A repayment date that contains the overdue marker is coloured by showOverdueTime, which
        // expects an opening bracket in it; any other date is shown as plain text.
        if (!TextUtils.isEmpty(order.getReimDateString())) {
            String reimDate = order.getReimDateString();
            if (reimDate.contains("已违约")) {
                showOverdueTime(reimDate);
            } else {
                tvTimeDetail.setText(order.getReimDateString());
            }
            lyTime.setVisibility(View.VISIBLE);
        } else {
            lyTime.setVisibility(View.GONE);
        }
        //售价
        tvShoujia.setText("￥" + order.getBorrowingAmount());
        //服务费
        tvFuwufei.setText("￥" + order.getDelayServiceAmount());
        //快递费
        tvKuaidi.setText("￥" + order.getFreight());
        //使用优惠券
        if (Double.valueOf(order.getPreferentialAmount()) > 0) {
            // Expects a numeric preferential amount string. A positive value shows the coupon row
            // with a minus sign; zero or a negative value hides it.
            lyYouhuiquan.setVisibility(View.VISIBLE);
            tvYouhuiquan.setText("-￥" + order.getPreferentialAmount());
        } else {
            lyYouhuiquan.setVisibility(View.GONE);
        }
        //违约金
        if (Double.valueOf(order.getLateAmount()) > 0) {
            lyWeiyuejin.setVisibility(View.VISIBLE);
            tvWeiyuejin.setText("￥" + order.getLateAmount());
        } else {
            lyWeiyuejin.setVisibility(View.GONE);
        }

        //商品
        List<ShopOrderModel.DataBean.GoodsItemListBean> goodsItemList = order.getGoodsItemList();
        // Only the first goods item is shown; with an empty list the goods views keep their
        // previous content. The tap to goods detail is installed only when that item has a goods
        // id.
        if (goodsItemList != null && goodsItemList.size() > 0) {
            final ShopOrderModel.DataBean.GoodsItemListBean goodsItemListBean = goodsItemList.get(0);
            Glide.with(this).load(goodsItemListBean.getImage()).into(ivGoods);
            tvGoodsName.setText(goodsItemListBean.getGoodsTitle());
            tvGuige.setText("规格：" + goodsItemListBean.getGoodsSpec());
            tvMoneyGoods.setText(goodsItemListBean.getPrice());
            final String goodsId = goodsItemListBean.getGoodsId();
            if (!TextUtils.isEmpty(goodsId)) {
                lyGoods.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        GoodsDetailActivity.start((Activity) context, goodsId, 0);
                    }
                });
            }
        }
        // Statuses 26 to 29 choose the return entry wording, and 29 also relabels the amount as
        // refunded.
        if (status == 26
                || status == 27
                || status == 28
                || status == 29
        ) {
            tvSalesReturn.setVisibility(View.VISIBLE);
            if (status == 26) {
                tvSalesReturn.setText("售后处理中");
            } else if (status == 27) {
                tvSalesReturn.setText("售后失败");
            } else if (status == 28) {
                tvSalesReturn.setText("已退货");
            } else if (status == 29) {
                tvSalesReturn.setText("已退款");
                tvMoneyDetail.setText("已退款");
            }
        }

        // afterSaleStatus values 2 to 5 are checked next, so they override the status-based
        // wording. For example, status 26 with afterSaleStatus 5 ends as refunded. Values 0 and 1
        // change nothing.
        int afterSaleStatus = order.getAfterSaleStatus();
        //售后
        if (afterSaleStatus > 1) {
            tvSalesReturn.setVisibility(View.VISIBLE);
            if (afterSaleStatus == 2) {
                tvSalesReturn.setText("售后处理中");
            } else if (afterSaleStatus == 3) {
                tvSalesReturn.setText("售后失败");
            } else if (afterSaleStatus == 4) {
                tvSalesReturn.setText("已退货");
            } else if (afterSaleStatus == 5) {
                tvSalesReturn.setText("已退款");
                tvMoneyDetail.setText("已退款");
            }
        }

        //售后详情
        tvSalesReturn.setOnClickListener(new NoDoubleClickListener() {
            // Whatever its label, the entry opens the after-sale detail for this order.
            @Override
            protected void onNoDoubleClick(View v) {
                //售后详情页
                AfterSaleDetailActivity.start(context, orderId);
            }
        });

        //物流
        if (status == -1 || status == 0
                || status == 6
                || status == 20) {
            // Same status rule as bindLogistics. It is applied here as well because the track
            // reply may have arrived before this one.
            llLogistics.setVisibility(View.GONE);
        } else {
            llLogistics.setVisibility(View.VISIBLE);
        }


        //订单审核中
        if (orderType == 2 && status == 20) {
            // Type 2 in status 20 shows the pending-approval notice. A reviewStatus of 2 below
            // replaces its texts with the failure notice.
            lyZhuanmai.setVisibility(View.VISIBLE);
            tvZhuanmai.setText("订单审核中...");
            tvStatusShow.setText("服务资格审核需1-3个工作日,请耐心等待~");
        }
        //审核失败
        if (orderType == 2 && reviewStatus == 2) {
            lyZhuanmai.setVisibility(View.VISIBLE);
            tvZhuanmai.setText("审核失败");
            tvStatusShow.setText("审核失败,订单已取消");
        }

        //收货信息
        tvName.setText(order.getReceiveUserName());//收货人
        // A null phone leaves the previous number; otherwise AppUtils.insertSeparator spaces it
        // before display.
        String phone = order.getReceivePhone();
        if (phone != null) {
            String sb = AppUtils.insertSeparator(phone, 3, 4, ' ');
            tvTel.setText(sb);
        }
        // The parts are joined without separators. Empty or null parts become empty strings, so a
        // null town adds nothing instead of the literal text null.
        ShopOrderModel.DataBean.AddressMapBean addressMap = order.getAddressMap();
        if (addressMap != null) {
            province = addressMap.getProvince();
            city = addressMap.getCity();
            county = addressMap.getCounty();
            town = addressMap.getTown();
            addressItem = addressMap.getAddressItem();
            if (TextUtils.isEmpty(province)) province = "";
            if (TextUtils.isEmpty(city)) city = "";
            if (TextUtils.isEmpty(county)) county = "";
            if (TextUtils.isEmpty(town)) town = "";
            if (TextUtils.isEmpty(addressItem)) addressItem = "";
            String address = province + city + county + town + addressItem;
            tvAddress.setText(address);//收货地址
        }

        //借款协议
        if (status >= 6 && status != 20) {
            // The contract row appears from status 6 on, except for 20, and loads contracts on
            // tap. orderType 0 hides it again just below, so of the two types on this path only
            // type 2 shows it.
            llXieyi.setVisibility(View.VISIBLE);
            llXieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadContracts(orderId);
                }
            });
        } else {
            llXieyi.setVisibility(View.GONE);
        }

        if (orderType == 0) {
            llXieyi.setVisibility(View.GONE);
        }

        //订单信息
        tvOrderNo.setText(order.getId());//订单编号
        tvOrderTime.setText(order.getOrderDateString());//创建时间
        // The cancel, pay, receipt and refund time rows appear only when their date strings are
        // non-empty.
        if (!TextUtils.isEmpty(order.getCancelGmtCreateString())) {
            llOrderCancle.setVisibility(View.VISIBLE);
            tvOrderCancle.setText(order.getCancelGmtCreateString());
        } else {
            llOrderCancle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getPayDateString())) {
            llOrderPay.setVisibility(View.VISIBLE);
            tvOrderPay.setText(order.getPayDateString());
        } else {
            llOrderPay.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getReceiveDateString())) {
            llOrderReceiving.setVisibility(View.VISIBLE);
            tvOrderReceiving.setText(order.getReceiveDateString());
        } else {
            llOrderReceiving.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getBackMoneyDateString())) {
            llOrderRefund.setVisibility(View.VISIBLE);
            tvOrderRefund.setText(order.getBackMoneyDateString());
        } else {
            llOrderRefund.setVisibility(View.GONE);
        }

        // Runs after payGmtCreate and lyTime are set above, because it reads the first and may
        // hide the second.
        updateActionButtons(status, orderType);

        //支付事件
        bindPayButtons(order);
    }

    /**
     * "("之前灰色显示，之后红色显示
     */
    private void showOverdueTime(String overdueText) {
        // overdueText is expected to contain "(". The text before it is grey, and from "(" to the
        // end it is red.
        int bracketIndex = overdueText.indexOf("(");
        // Example: "A(3)" has its bracket at index 1, so "A" turns grey and "(3)" turns red. The
        // text must contain the bracket, since an index of -1 is not a valid span start.
        SpannableStringBuilder styledText = new SpannableStringBuilder(overdueText);
        styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_999999)), 0, bracketIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体颜色
        styledText.setSpan(new ForegroundColorSpan(Color.RED), bracketIndex, overdueText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体颜色
        // Makes the row visible itself, so the coloured text shows even if the caller had hidden
        // the row.
        lyTime.setVisibility(View.VISIBLE);
        tvTimeDetail.setText(styledText);
    }

    /**
     * 绑定支付事件
     */
    private void bindPayButtons(final ShopOrderModel.DataBean order) {
        //支付
        tvPay.setOnClickListener(new NoDoubleClickListener() {
            // Both listeners are replaced on each bind and capture this reply's order. Pay sends
            // the order's status and id, the current tvMoney text as the amount, a fixed "1" and
            // the orderType field. updateActionButtons decides whether the button is visible.
            @Override
            protected void onNoDoubleClick(View v) {
                String money = tvMoney.getText().toString();
                CoreBusinessUtil.getInstance().pay(context, order.getStatus(),
                        order.getId(), money, "1", orderType);
            }
        });

        //确认收货
        tvReceiving.setOnClickListener(new NoDoubleClickListener() {
            // Receipt asks for confirmation in an ExitDialog first. Only its confirm button calls
            // confirmOrderReceipt, and success shows a toast and reloads.
            @Override
            protected void onNoDoubleClick(View v) {
                new ExitDialog(context, "确认您已收到货了么", "确认", "取消") {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        CoreBusinessUtil.getInstance().confirmOrderReceipt(context, order.getId(), new DefaultVoidCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.getInstance().showToast(context, "确认收货成功");
                                refreshOrderState(orderType);
                            }
                        });
                    }
                }.show();

            }
        });
    }

    /**
     * 更新订单按钮显示
     */
    private void updateActionButtons(int status, int orderType) {
        // Every button starts hidden, then each matching pair of status and type shows its own
        // buttons, so nothing from an earlier status stays. The orderType parameter shadows the
        // field. The only call passes the field, so the later checks on this.orderType see the
        // same value.
        llBtnProcess.setVisibility(View.GONE);
        tvReceiving.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        lyJieqian.setVisibility(View.GONE);
        if (status == 0 && orderType == 0) {
            llBtnProcess.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
        }
        // When receipt sits next to pay it uses the grey background with dark text. Where receipt
        // is the only button (14, 23, 26, 27) it is red with white text.
        if (status == 21 && orderType == 2) {
            llBtnProcess.setVisibility(View.VISIBLE);
            tvReceiving.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvReceiving.setBackgroundResource(R.color.common_bg);
            tvReceiving.setTextColor(context.getResources().getColor(R.color.c_333333));
        }
        if (status == 22 && orderType == 2) {
            llBtnProcess.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
        }
        // Status 30 for type 2 hides lyTime, overriding what bindOrder set from the repayment
        // date.
        if (status == 30 && orderType == 2) {
            llBtnProcess.setVisibility(View.GONE);
            lyTime.setVisibility(View.GONE);
        }
        if (status == -1) {
            llBtnProcess.setVisibility(View.GONE);
        }
        if (status == 9 && orderType == 2) {
            llBtnProcess.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
        }
        if (status == 14 && orderType == 0) {
            llBtnProcess.setVisibility(View.VISIBLE);
            tvReceiving.setVisibility(View.VISIBLE);
            tvReceiving.setBackgroundResource(R.color.base_red_product);
            tvReceiving.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (status == 23 && orderType == 2) {
            llBtnProcess.setVisibility(View.VISIBLE);
            tvReceiving.setVisibility(View.VISIBLE);
            tvReceiving.setBackgroundResource(R.color.base_red_product);
            tvReceiving.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (status == 25 && orderType == 2) {
            llBtnProcess.setVisibility(View.VISIBLE);
            tvReceiving.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvReceiving.setBackgroundResource(R.color.common_bg);
            tvReceiving.setTextColor(context.getResources().getColor(R.color.c_333333));
        }

        // Statuses 26 and 27 on type 0 offer receipt only after bindOrder has recorded a payment
        // time.
        if ((status == 26 || status == 27) && !TextUtils.isEmpty(payGmtCreate) && this.orderType == 0) {
            llBtnProcess.setVisibility(View.VISIBLE);
            tvReceiving.setVisibility(View.VISIBLE);
            tvMoneyDetail.setText("已付款");
            tvReceiving.setBackgroundResource(R.color.base_red_product);
            tvReceiving.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Status 28 is not one of the countdown statuses, so no timer tick overwrites this waiting
        // text.
        if (status == 28 && this.orderType == 0) {
            tvStatusTime.setVisibility(View.VISIBLE);
            tvStatusTime.setText("等待退款，请耐心等待1-3个工作日");
        }

    }

    /**
     * 显示合同
     */
    @Override
    public void showFindContract(final FindContract contract) {
        // Reply to loadContracts; nothing happens without at least one contract. Type 1 lets the
        // user pick between the purchase and resale agreements, type 2 opens the purchase
        // agreement directly, and type 0 does nothing.
        if (contract != null && contract.getContractSum() > 0) {
            if (orderType == 1) {
                new CameraDialog(this, "商品购买协议", "商品转卖协议") {
                    @Override
                    public void onItem1Selected() {
                        super.onItem1Selected();
                        MyWebView.start(OrderDetailActivity.this, contract.getPreservationUrl(), "商品购买协议");
                    }

                    @Override
                    public void onItem2Selected() {
                        super.onItem2Selected();
                        MyWebView.start(OrderDetailActivity.this, contract.getSellPreservationUrl(), "商品转卖协议");
                    }
                }.show();
            } else if (orderType == 2) {
                MyWebView.start(this, contract.getPreservationUrl(), "商品购买协议");
            }
        }
    }

    @Override
    public void showBouncedInfo(BaseModel<BouncedInfo> model) {
        // Reply to loadBouncedInfo. With the success code and at least one refuse entry, it
        // records today's date, turns each entry into an AdInfo and shows them all in one ad
        // dialog. The dialog waits for the first image to load so that its width-to-height ratio
        // can be set.
        if (AppConfig.successCode.equals(model.getCode())) {
            List<BouncedInfo.RefuseBean> refuse = model.getData().getRefuse();
            if (refuse != null && refuse.size() > 0) {
                if (refuse != null && refuse.size() > 0) {
                    //存入当前时间
                    AppPrefs.setToDate(this, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    final List<AdInfo> list = new ArrayList<>();
                    AdInfo adInfo = null;
                    for (BouncedInfo.RefuseBean refuseBean : refuse) {
                        adInfo = new AdInfo();
                        adInfo.setUrl(refuseBean.getHttpUrl());
                        adInfo.setAdId(refuseBean.getId());
                        adInfo.setTitle(refuseBean.getTitle());
                        adInfo.setActivityImg(refuseBean.getImgUrl());
                        list.add(adInfo);
                    }
                    //先加载第一张广告图
                    Glide.with(this)
                            .asBitmap()//强制Glide返回一个Bitmap对象
                            .load(list.get(0).getActivityImg())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    //按图片宽高比显示广告弹窗
                                    float width = bitmap.getWidth();
                                    float height = bitmap.getHeight();
                                    BigDecimal b1 = new BigDecimal(Float.toString(width));
                                    BigDecimal b2 = new BigDecimal(Float.toString(height));
                                    // Dividing with MathContext.DECIMAL32 keeps seven
                                    // significant digits, matching float precision, so a 1080 by
                                    // 1920 image gives 1080.0 / 1920.0 = 0.5625.
                                    float sizeRatioFloat = b1.divide(b2, MathContext.DECIMAL32).floatValue();
                                    com.uuch.adlibrary.AdManager adLoader = new com.uuch.adlibrary.AdManager(OrderDetailActivity.this, list);
                                    adLoader.setOverScreen(true).setPageTransformer(new com.uuch.adlibrary.transformer.DepthPageTransformer()).setWidthPerHeight(sizeRatioFloat).setBackViewColor(Color.parseColor("#AA333333")).setDialogCloseable(true).setBounciness(0d).setSpeed(20.0)
                                            .setOnImageClickListener((view, clickedAd) -> {
                                                // A tap closes the dialog and records the click
                                                // through the presenter. It then appends the user
                                                // id, account and platform as query parameters to
                                                // the ad's URL, stores that URL back on the AdInfo
                                                // and opens it in MyWebView. It reads user, so a
                                                // stored user is needed here.
                                                adLoader.dismissAdDialog();
                                                presenter.loadAdRecord(clickedAd.getAdId(), userId);
                                                clickedAd.setUrl(clickedAd.getUrl() + String.format("?qbUserId=%s&account=%s&platform=android&source=91jsg",
                                                        user.getId(), user.getAccount()));
                                                MyWebView.start(OrderDetailActivity.this, clickedAd.getUrl(), clickedAd.getTitle());
                                            })
                                            .setOnCloseClickListener(view -> {
                                            })
                                            .showAdDialog(-11);
                                }
                            });
                }
            }
        }
    }

    @Override
    public void showOrderDetail(OrderDetail data) {
        // Presenter reply for orderType 1. A reply with another code or no data changes nothing
        // and schedules no further reload, so a polling loop stops there with polling still set.
        // The rest runs in three stages: the overlay, a switch on status that sets most
        // visibility, and shared settings after the switch.
        if (!AppConfig.successCode.equals(data.getCode())) {
            return;
        }
        if (data.getData() == null) {
            return;
        }
        // The overlay follows ksjqMode on every reply, so it disappears once sellToMonetEvent has
        // cleared the flag.
        mRlKsjq.setVisibility(ksjqMode ? View.VISIBLE : View.GONE);
        if (ksjqMode) {
            //拦截遮罩层的触摸事件
            mRlKsjq.setOnTouchListener((v, event) -> true);
            Animation shakeAnimY = AnimationUtils.loadAnimation(this, R.anim.shake_y);
            shakeAnimY.setRepeatCount(Animation.INFINITE);
            shakeAnimY.setRepeatMode(Animation.RESTART);
            mIvKsjq.startAnimation(shakeAnimY);
        }
        orderDetail = data.getData();
        // Default last-payment text from reimDate. Several cases below replace it with the
        // estimated wording or clear it.
        String time2 = DateUtil.formatDotDateAlt(orderDetail.getReimDate());
        tvTime.setText("最后付款时间" + time2);

        switch (orderDetail.getStatus()) {
            // -1: cancelled, or resale failed. Most sections are hidden, reviewStatus 2 adds the
            // failure notice, and polling ends. lyAddress and lyTime both end hidden, whatever the
            // earlier lines set.
            case -1:
                tvTime.setText("预计最后付款时间" + time2);
                mTvRight.setVisibility(View.INVISIBLE);
                tvStatusShow.setVisibility(View.GONE);
                tvMoneyDetail.setVisibility(View.VISIBLE);
                tvMoneyDetail.setText("当前剩余应付");
                lyTime.setVisibility(View.VISIBLE);
                if (orderDetail.getReviewStatus() == 2) {
                    lyAddress.setVisibility(View.GONE);
                    lyZhuanmai.setVisibility(View.VISIBLE);
                    tvZhuanmai.setText("转卖失败");
                    tvStatusShow.setText("转卖撮合失败,订单已取消");
                } else {
                    lyZhuanmai.setVisibility(View.GONE);
                }
                lyJieqian.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                llBtnProcess.setVisibility(View.GONE);
                llZhuanmainBlank.setVisibility(View.GONE);
                lyAddress.setVisibility(View.GONE);
                lyTime.setVisibility(View.GONE);
                if (polling) {
                    polling = false;
                }
                break;
            // 0: offers the sell-for-cash action, and onViewClicked matches on this label text. A
            // positive countDown starts the snap-up timer view, whose end triggers onTimeEnd and a
            // reload. A null or non-positive value hides it.
            case 0:
                mTvRight.setVisibility(View.INVISIBLE);
                tvStatusShow.setVisibility(View.GONE);
                tvMoneyDetail.setVisibility(View.VISIBLE);
                tvTime.setText("预计最后付款时间" + time2);
                tvMoneyDetail.setText("当前剩余应付");
                lyTime.setVisibility(View.VISIBLE);
                lyZhuanmai.setVisibility(View.GONE);
                lyJieqian.setVisibility(View.VISIBLE);
                tvJiekuan.setText("卖了换钱");
                if (orderDetail.getCountDown() != null) {
                    if (Double.valueOf(orderDetail.getCountDown()) > 0) {
                        timeView.setVisibility(View.VISIBLE);
                        timeView.setTimeMiao(orderDetail.getCountDown());
                        timeView.start();
                    } else {
                        timeView.setVisibility(View.GONE);
                    }
                } else {
                    timeView.setVisibility(View.GONE);
                }
                break;
            // 1: resale matching in progress. While polling is on, each such reply schedules one
            // more load 10 000 ms later, up to four in total. Replies 1 to 4 schedule loads, and
            // the fifth status 1 reply turns polling off. A reply with any other status ends the
            // chain, because it schedules no new load.
            case 1://转卖撮合中
                LogUtils.logInfo("dev-----转卖撮合中");
                tvStatusShow.setVisibility(View.VISIBLE);
                mTvRight.setVisibility(View.INVISIBLE);
                tvMoneyDetail.setVisibility(View.VISIBLE);
                tvMoneyDetail.setText("当前剩余应付");
                lyTime.setVisibility(View.VISIBLE);
                lyAddress.setVisibility(View.GONE);
                lyZhuanmai.setVisibility(View.VISIBLE);
                tvZhuanmai.setText("转卖撮合中...");
                tvStatusShow.setText("转卖撮合需1-3个工作日,请耐心等待~");
                tvTime.setText("预计最后付款时间" + time2);
                lyJieqian.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                llBtnProcess.setVisibility(View.GONE);

                //轮询订单状态
                if (polling) {
                    if (retryCount < 4) {
                        retryCount++;
                        LogUtils.logInfo("dev-----转卖撮合中--轮询查询状态");
                        pollHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                presenter.loadOrderDetail(orderId, userId);
                            }
                        }, 10000);
                    } else {
                        polling = false;
                    }
                }
                break;
            // 6: resale succeeded. The pay action is offered and polling ends. tvTimeDetail is set
            // and then emptied, so it ends blank in the grey colour.
            case 6://转卖成功
                LogUtils.logInfo("dev----转卖成功");
                tvTimeDetail.setText("(剩" + orderDetail.getLeftDays() + "天)");
                tvTimeDetail.setTextColor(Color.parseColor("#999999"));
                tvTimeDetail.setText("");
                mTvRight.setVisibility(View.VISIBLE);
                tvStatusShow.setVisibility(View.GONE);
                tvMoneyDetail.setVisibility(View.VISIBLE);
                tvMoneyDetail.setText("当前剩余应付");
                lyTime.setVisibility(View.VISIBLE);
                lyAddress.setVisibility(View.GONE);
                lyZhuanmai.setVisibility(View.GONE);
                lyJieqian.setVisibility(View.VISIBLE);
                tvJiekuan.setText("立即支付");
                timeView.setVisibility(View.GONE);
                if (polling) {
                    polling = false;
                }
                break;
            // 7: overdue. Shows the days overdue in red, the late fee, and the remaining amount,
            // which the pay action reads back from tvMoney.
            case 7://已违约
                mTvRight.setVisibility(View.VISIBLE);
                tvStatusShow.setVisibility(View.GONE);
                tvTimeDetail.setText("(已违约" + orderDetail.getTimeoutDay() + "天)");
                tvTimeDetail.setTextColor(Color.parseColor("#ff644b"));
                tvMoneyDetail.setVisibility(View.VISIBLE);
                tvMoneyDetail.setText("当前剩余应付");
                lyTime.setVisibility(View.VISIBLE);
                lyAddress.setVisibility(View.GONE);
                lyZhuanmai.setVisibility(View.GONE);
                lyJieqian.setVisibility(View.VISIBLE);
                tvJiekuan.setText("立即支付");
                timeView.setVisibility(View.GONE);

                tvStatus.setTextColor(Color.WHITE);
                lyWeiyuejin.setVisibility(View.VISIBLE);
                tvWeiyuejin.setText("￥" + orderDetail.getLateAmount());
                tvMoney.setText(orderDetail.getStillAmount());
                break;
            // 8: paid. Shows the actual repaid amount and, when positive, the late fee. lyTime is
            // hidden in both timeout branches, so the overdue text is set on a hidden row.
            case 8://成功支付
                mTvRight.setVisibility(View.INVISIBLE);
                tvStatusShow.setVisibility(View.GONE);
                tvMoneyDetail.setVisibility(View.VISIBLE);
                tvMoneyDetail.setText("成功支付");
                lyAddress.setVisibility(View.GONE);
                lyZhuanmai.setVisibility(View.GONE);
                mTvRight.setVisibility(View.VISIBLE);
                lyJieqian.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);

                tvMoney.setText(orderDetail.getActualReimAmount());
                tvTime.setText("");
                llBtnProcess.setVisibility(View.GONE);

                if (orderDetail.getLateAmount() != null) {
                    double lateMoney = Double.valueOf(orderDetail.getLateAmount());
                    if (lateMoney > 0) {
                        lyWeiyuejin.setVisibility(View.VISIBLE);
                        tvWeiyuejin.setText("￥" + orderDetail.getLateAmount());
                    } else {
                        lyWeiyuejin.setVisibility(View.GONE);
                    }
                } else {
                    lyWeiyuejin.setVisibility(View.GONE);
                }

                int timeoutDay = 0;
                if (orderDetail.getTimeoutDay() != null) {
                    timeoutDay = Integer.valueOf(orderDetail.getTimeoutDay());
                }
                if (timeoutDay > 0) {
                    lyTime.setVisibility(View.GONE);
                    tvTimeDetail.setText("已违约" + orderDetail.getTimeoutDay() + "天");
                    tvTimeDetail.setTextColor(Color.parseColor("#ff644b"));
                } else {
                    lyTime.setVisibility(View.GONE);
                }
                break;
            // 11 and every status without its own case hide most sections.
            case 11:
                tvStatusShow.setVisibility(View.GONE);
                mTvRight.setVisibility(View.INVISIBLE);
                tvMoneyDetail.setVisibility(View.GONE);
                lyTime.setVisibility(View.GONE);
                lyAddress.setVisibility(View.GONE);
                lyZhuanmai.setVisibility(View.GONE);
                lyJieqian.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                break;
            default:
                tvStatusShow.setVisibility(View.GONE);
                llBtnProcess.setVisibility(View.GONE);
                tvMoneyDetail.setVisibility(View.GONE);
                lyTime.setVisibility(View.GONE);
                mTvRight.setVisibility(View.INVISIBLE);
                lyAddress.setVisibility(View.GONE);
                lyZhuanmai.setVisibility(View.GONE);
                lyJieqian.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                break;
        }

        // Every status except 7 and 8 gets the white status text, no late fee row and the
        // remaining amount in tvMoney; 7 and 8 set their own amounts above.
        if (orderDetail.getStatus() != 7
                && orderDetail.getStatus() != 8) {
            tvStatus.setTextColor(Color.WHITE);
            lyWeiyuejin.setVisibility(View.GONE);
            tvMoney.setText(orderDetail.getStillAmount());
        }

        // A null or empty preferential amount hides the coupon row; otherwise a positive value
        // shows it.
        if (orderDetail.getPreferentialAmount() != null && !TextUtils.isEmpty(orderDetail.getPreferentialAmount())) {
            double youhui = Double.valueOf(orderDetail.getPreferentialAmount());
            if (youhui > 0) {
                lyYouhuiquan.setVisibility(View.VISIBLE);
                tvYouhuiquan.setText("￥" + orderDetail.getPreferentialAmount());
            } else {
                lyYouhuiquan.setVisibility(View.GONE);
            }
        } else {
            lyYouhuiquan.setVisibility(View.GONE);
        }

        // The status text comes from OrderStatus. For status 1 with reviewStatus 0 or 1 it is
        // replaced by the in-resale wording.
        tvStatus.setText(OrderStatus.fromCode(orderDetail.getStatus()).getDescription());

        // Local copy only; this path leaves untouched the status field that bindOrder and
        // bindLogistics use.
        int status = orderDetail.getStatus();
        if (orderDetail.getReviewStatus() == 1 && status == 1) {
            tvStatus.setText("转卖中");
        }
        if (orderDetail.getReviewStatus() == 0 && status == 1) {
            tvStatus.setText("转卖中");
        }

        //借款协议
        if (status >= 6) {
            llXieyi.setVisibility(View.VISIBLE);
            llXieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadContracts(orderId);
                }
            });
        } else {
            llXieyi.setVisibility(View.GONE);
        }
        if (status >= 6) {
            llZhuanmainBlank.setVisibility(View.VISIBLE);
        } else {
            llZhuanmainBlank.setVisibility(View.GONE);
        }
        //售价
        tvShoujia.setText("￥" + orderDetail.getBorrowingAmount());
        //服务费
        tvFuwufei.setText("￥" + orderDetail.getDelayServiceAmount());

        Glide.with(this).load(orderDetail.getImage()).into(ivGoods);
        tvGoodsName.setText(orderDetail.getGoodsTitle());
        tvGuige.setText("规格：" + orderDetail.getGoodsSpec());
        tvMoneyGoods.setText(orderDetail.getBorrowingAmount());


        // On this path the delay tag is always shown with the delay text, unlike bindOrder, which
        // decides by delayPayStatus.
        ivYan.setVisibility(View.VISIBLE);
        ivYan.setText(R.string.order_status_yanqi);

        //姓名
        tvName.setText(orderDetail.getReceiveUserName());
        //电话
        tvTel.setText(orderDetail.getReceivePhone());
        //地址
        tvAddress.setText(orderDetail.getReceiveAddress());
        //转卖金额
        tvzhuanmaiMoney.setText(orderDetail.getActualAccountAmount());
        //购买人
        tvGoumairen.setText(orderDetail.getResellCompanyName());
        //银行卡
        tvBankCard.setText(orderDetail.getCardNumber());
        //到账时间
        tvDaozhangTime.setText(DateUtil.formatIsoDate(orderDetail.getLendingDate()));

        //订单编号
        tvOrderNo.setText(orderDetail.getId());
        //下单时间
        tvOrderTime.setText(DateUtil.formatDateTime(orderDetail.getGmtCreate()));


        // Replaces the listener set above with one that checks orderDetail's status at tap time
        // instead of at bind time.
        llXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail.getStatus() >= 6) {
                    presenter.loadContracts(orderId);
                }
            }
        });
    }

    @Override
    public void showToast(String message) {
        // Failure path from the presenter. It closes the progress, then shows a fixed no-network
        // toast when offline. When online it shows the message in a JiekuanDialog, unless
        // AppPrefs.isChangeOnline is true, in which case nothing is shown.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else {
            if (!AppPrefs.isChangeOnline(this)) {
                new JiekuanDialog(this, "失败原因", message).show();
            }
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Starts the screen for one order. The extra keys must match the names that initViews and
     * initData read.
     */
    public static void start(Context context, String orderId, int returnType, boolean isKsjq, int orderType) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        starter.putExtra("orderId", orderId);
        starter.putExtra("isKsjq", isKsjq);
        starter.putExtra("returnType", returnType);
        starter.putExtra("orderType", orderType);
        context.startActivity(starter);
    }

    /**
     * Omits orderType, so initViews falls back to 1.
     */
    public static void start(Context context, String orderId, int returnType, boolean isKsjq) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        starter.putExtra("orderId", orderId);
        starter.putExtra("isKsjq", isKsjq);
        starter.putExtra("returnType", returnType);
        context.startActivity(starter);
    }

    private TimerTask timerTask;
    private Timer timer;

    /**
     * ButterKnife routes taps on these four ids here. Back closes the screen. The right title text
     * opens the support chat, or the login screen when no user is stored. ly_jieqian runs the
     * action named by its label, and the no-network button retries once the network is back.
     */
    @OnClick({R.id.left_image, R.id.ly_jieqian, R.id.tv_no_network, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.right_text:
                if (user != null) {
                    Ntalker.getBaseInstance().startChat(context, "YOUR_NTALKER_SETTING_ID", getResources().getString(R.string.app_name), null);
                } else {
                    LoginActivity.start(context, "1");
                }
                break;
            case R.id.ly_jieqian:
                // isNotDoubleClick drops rapid repeat taps. The label is set only in
                // showOrderDetail, after orderDetail is stored, so a matching label means
                // orderDetail holds the order the label came from.
                if (AppUtils.isNotDoubleClick()) {
                    String buttonLabel = tvJiekuan.getText().toString();
                    if ("卖了换钱".equals(buttonLabel)) {
                        CoreBusinessUtil.getInstance().sellForCash(context, orderId);
                    } else if ("立即支付".equals(buttonLabel)) {
                        final String amount = tvMoney.getText().toString();

                        // The prompt appears for status 6 when no more than 24 * 60 * 60 * 1000 =
                        // 86 400 000 ms have passed since gmtCreate, which is parsed as
                        // milliseconds. For example, an order created 3 hours (10 800 000 ms) ago
                        // asks first. The check uses the device clock, not ServerTime.
                        long currentTimeMillis = System.currentTimeMillis();
                        if (orderDetail.getStatus() == 6
                                && currentTimeMillis - Long.parseLong(orderDetail.getGmtCreate()) <= 1 * 24 * 60 * 60 * 1000) {
                            new UpdataDialog(this, "您的订单未到最后付款时间，确定要现在付款吗？", "提示", false) {
                                @Override
                                public void confirmDialog() {
                                    super.confirmDialog();
                                    paying = true;
                                    CoreBusinessUtil.getInstance().pay(context,
                                            orderDetail.getStatus(),
                                            orderDetail.getId(), amount, "1", orderType);
                                }
                            }.show();
                        } else {
                            paying = true;
                            CoreBusinessUtil.getInstance().pay(context,
                                    orderDetail.getStatus(),
                                    orderDetail.getId(), amount, "1", orderType);
                        }
                    }
                }
                break;
            case R.id.tv_no_network:
                // Retries only while the network is available; otherwise the layer stays.
                if (AppUtils.isNetworkAvailable(this)) {
                    lyNoNetwork.setVisibility(View.GONE);
                    showProgress("");
                    refreshOrderState(orderType);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("info", "destroy");
        // Matches the registration in initViews, so events stop reaching this activity once it is
        // gone.
        EventBus.getDefault().unregister(this);
        // Stops the snap-up timer and the countdown so that neither calls back into the closed
        // screen.
        timeView.stop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
        }
        // Drops pending polling reloads so they do not reach the presenter after destruction.
        pollHandler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
    }
}
