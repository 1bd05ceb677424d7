/*
 * Runs an order confirmation screen for one goods spec and submits the order. initViews reads the
 * spec, ids, payType and address from the launching intent, shows that address at once, and asks
 * the presenter for the order summary plus, by payType, either identity and bank card data (1 or
 * 2) or user status (0). Presenter results return through the OrderContract.OrderView callbacks,
 * which keep state such as order, cardId, idCard, the authen fields and the chosen discount item
 * in fields; EventBus events from other screens change the address, the discount item and the
 * status. Tapping ly_ok checks address and agreement, then submits by payType; on success, after a
 * one-unit Countdown, it pays (payType 0) or opens OrderDetailActivity and finishes.
 */
package com.jieli.haigou.ui2.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.helper.CoreBusinessUtil;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.CertifiedActivity;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.activity.YouhuijuanSelectActivity;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.SpecListBean;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.bean.YouhuijuanData;
import com.jieli.haigou.ui.bean.YouhuijuanSelect;
import com.jieli.haigou.ui.bean.support.GetuiNoticeEvent;
import com.jieli.haigou.ui.bean.support.NetWorkEvent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.bean.support.YouhuiquanEvent;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.dialog.UpdataDialog;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui2.bean.Order2;
import com.jieli.haigou.ui2.bean.Order2Data;
import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.ui2.bean.OrderIdInfo;
import com.jieli.haigou.ui2.bean.ThreeElement;
import com.jieli.haigou.ui2.bean.support.AddressEvent;
import com.jieli.haigou.ui2.bean.support.AddressSelectEvent;
import com.jieli.haigou.ui2.bean.support.OrderEvent;
import com.jieli.haigou.ui2.contract.OrderContract;
import com.jieli.haigou.ui2.presenter.OrderConfirmPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.Countdown;
import com.jieli.haigou.util.DateUtil;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.NumberFormatter;
import com.jieli.haigou.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter comes from injectComponent. EventBus registration in initViews is paired with
 * unregistration in onDestroy, so both must stay together.
 */
public class OrderActivity extends BaseRVActivity<OrderConfirmPresenter> implements OrderContract.OrderView {

    @BindView(R.id.center_text)
    TextView            centerText;
    @BindView(R.id.iv_goods)
    ImageView           ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView            tvGoodsName;
    @BindView(R.id.tv_guige)
    TextView            tvGuige;
    @BindView(R.id.tv_money)
    TextView            tvMoney;
    @BindView(R.id.tv_sale)
    TextView            tvSale;
    @BindView(R.id.ly_goods)
    LinearLayout        lyGoods;
    @BindView(R.id.tv_name)
    TextView            tvName;
    @BindView(R.id.tv_tel)
    TextView            tvTel;
    @BindView(R.id.tv_address)
    TextView            tvAddress;
    @BindView(R.id.ly_address_no)
    LinearLayout        lyAddressNo;
    @BindView(R.id.ly_address_show)
    LinearLayout        lyAddressShow;
    @BindView(R.id.iv_check)
    ImageView           ivCheck;
    @BindView(R.id.tv_fuwufei)
    TextView            tvFuwufei;
    @BindView(R.id.ivYouhuiquanEnd)
    ImageView           ivYouhuiquanEnd;
    @BindView(R.id.tvYouhuiquanEnd)
    TextView            tvYouhuiquanEnd;
    @BindView(R.id.tv_youhuiquan)
    TextView            tvYouhuiquan;
    @BindView(R.id.ly_youhuiquan)
    LinearLayout        lyYouhuiquan;
    @BindView(R.id.tv_heji)
    TextView            tvHeji;
    @BindView(R.id.ly_ok)
    LinearLayout        lyOk;
    @BindView(R.id.tv_ok)
    TextView            tvOk;
    @BindView(R.id.ll_yanshi)
    LinearLayout        llYanshi;
    @BindView(R.id.ll_peisong)
    LinearLayout        llPeisong;
    @BindView(R.id.tv_no_network)
    LinearLayout        lyNoNetwork;
    @BindView(R.id.llPaytype)
    RelativeLayout      llPaytype;
    /**
     * Selects the flow: 0, 1 and 2 each get their own views and submit call, and any other value
     * only logs on ly_ok. Its initial 0 is the default for the intent extra.
     */
    int                 payType;
    @BindView(R.id.tv_post_price)
    TextView            mTvPostPrice;
    @BindView(R.id.tv_pay)
    TextView            mTvPay;
    @BindView(R.id.iv_pay_type)
    View                mIvPayType;
    @BindView(R.id.ll_yan)
    LinearLayout        mLlYan;
    @BindView(R.id.tv_zhifu_time)
    TextView            mTvZhiFutTime;
    @BindView(R.id.tv_pay_apply)
    TextView            mTvPayApply;
    @BindView(R.id.tv_support)
    View                mTvSupport;
    @BindView(R.id.ll_yan_time)
    View                mLlYanTime;
    @BindView(R.id.ll_xieyi)
    View                mLlXieyi;
    /**
     * Stays null when AppPrefs.getUser returns null, and is passed to every presenter call as it
     * is.
     */
    private String      userId;
    /**
     * Null until showOrder gets a successful response with data. While it is null, ly_ok and
     * openBuyProtocol do nothing, and applyYouhuiquan leaves the total as it is.
     */
    private Order2Data order;
    private String      delayPayConfigId;
    private String      realName;
    private String      idCard;
    private String      goodsId;
    /**
     * Set only by showBankCard and read when the tv_daikou URL is built.
     */
    private String      cardId;
    private SpecListBean spec;
    private UserStaticData userStatic;
    private String addressId;
    /**
     * -1 means no item has been applied yet. The value is handed to YouhuijuanSelectActivity along
     * with the cached youhuijuanSelect.
     */
    private int     youhuiquanPosition = -1;
    /**
     * Stays empty until applyYouhuiquan runs, and is sent as it stands with every submit.
     */
    private String       youhuiquanId       = "";
    private YouhuijuanSelect youhuijuanSelect;
    //当前是否为延时配送
    private boolean isYanshi;
    /**
     * Read from the "isksjq" extra, which start does not put, so through start it is false. It is
     * only forwarded to OrderDetailActivity.
     */
    boolean isKsjq;
    private boolean      isAgreed      = true;
    private QueryAddressListInfo address;
    /**
     * Set when tv_goumai is tapped before idCard is known. showThreeElement then clears it and
     * opens the protocol once identity data arrives.
     */
    private boolean      waitingBuy    = false;
    /**
     * Filled by showAuthenInfo. checkAuthAndBank skips the autonym checks only when this is 1 and
     * authenOverdueStatus is 2.
     */
    private int     authenStatus       = 0;
    private int     authenOverdueStatus = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity2_order;
    }

    @Override
    public void initData() {

    }

    /**
     * Points at the most recently created instance. onDestroy clears it only if it still points at
     * this one, so destroying an older screen does not clear a newer one.
     */
    public static OrderActivity instance;

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        userStatic = AppPrefs.getUserStaticData(this);
        centerText.setText("确认订单");
        instance = this;
        spec = (SpecListBean) getIntent().getSerializableExtra("spec");
        // The intent must carry "spec"; without it this line throws NullPointerException.
        specId = spec.getId();
        goodsId = getIntent().getStringExtra("goodsId");
        addressId = getIntent().getStringExtra("addressId");
        delayPayConfigId = getIntent().getStringExtra("delayPayConfigId");
        // start does not put "yanshi", so through start isYanshi defaults to true and llYanshi is
        // shown.
        isYanshi = getIntent().getBooleanExtra("yanshi", true);
        isKsjq = getIntent().getBooleanExtra("isksjq", false);
        payType = getIntent().getIntExtra("payType", payType);
        // For payType 0 the label follows spec.isIs7ToReturn; the other pay types always get the
        // unsupported drawable and text.
        if (payType == 0) {
            if (spec.isIs7ToReturn()) {
                Drawable drawable = ActivityCompat.getDrawable(this, R.drawable.support_img);
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvSale.setCompoundDrawables(drawable, null, null, null);
                tvSale.setText(R.string.support_return);
            } else {
                Drawable drawable = ActivityCompat.getDrawable(this, R.drawable.unsupport_img);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvSale.setCompoundDrawables(drawable, null, null, null);
                tvSale.setText(R.string.unsupport_return);
            }
        } else {
            Drawable drawable = ActivityCompat.getDrawable(this, R.drawable.unsupport_img);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvSale.setCompoundDrawables(drawable, null, null, null);
            tvSale.setText(R.string.unsupport_return);
        }
        address = (QueryAddressListInfo) getIntent().getSerializableExtra("address");
        // These are only starting visibilities. updatePayTypeViews later makes llPeisong visible
        // again for payType 0 and 2.
        llYanshi.setVisibility(isYanshi ? View.VISIBLE : View.GONE);
        llPeisong.setVisibility(isYanshi ? View.GONE : View.VISIBLE);
        UserData data = AppPrefs.getUser(this);
        if (data != null) {
            userId = data.getId();
        }

        // The progress indicator is hidden through hideLoading or showToast, or directly on the
        // early exits in onViewClicked.
        showProgress("");
        // The summary comes back in showOrder, which then fills the goods views and requests the
        // discount list.
        presenter.confirmOrder(userId, specId, delayPayConfigId, addressId);
        // Payment types 1 and 2 show the agreement row and load identity (showThreeElement) and
        // the default card (showBankCard). payType 0 asks for user status instead.
        if (payType == 1||payType==2) {
            mLlXieyi.setVisibility(View.VISIBLE);
            presenter.verifyThreeElements(userId);
            presenter.loadDefaultBankCard(userId);
        } else {
            presenter.loadUserStatus(userId);
            presenter.checkUserStatus(userId);
            mLlXieyi.setVisibility(View.GONE);
        }
        Address address1 = new Address();
        address1.setCode(AppConfig.successCode);
        List<QueryAddressListInfo> list = new ArrayList<>();
        list.add(address);
        address1.setData(list);
        showAddress(address1);
        // The address passed in the intent is shown at once, without a request, by wrapping it as
        // a one-item list whose code matches AppConfig.successCode. showAddress then takes element
        // 0.
        com.jakewharton.rxbinding.view.RxView.clicks(mIvPayType)
                .subscribe(v -> MyWebView.start(this,
                        payType == 1
                                ? "https://h5.shop.example/h5/h5Page/index.html?h5PageTypeCode=37&serviceIntroType=resale"
                                : "https://h5.shop.example/h5/h5Page/index.html?h5PageTypeCode=37",
                        "服务介绍"));

    }


    @Override
    protected void injectComponent(AppComponent component) {
        // Builds a DaggerAppComponent around the given component and injects this activity, which
        // fills presenter.
        DaggerAppComponent.builder()
                .initialize(component)
                .build()
                .inject(this);
    }

    /**
     * Copied from spec in initViews and sent with every confirmOrder and submit call.
     */
    private String specId;

    @Override
    public void showOrder(Order2 response) {
        // Every response handler treats a code equal to AppConfig.successCode as success.
        if (AppConfig.successCode.equals(response.getCode())) {
            // Runs on every successful response, even one without data, so the pay-type rows
            // appear before the amounts are filled.
            updatePayTypeViews();
            if (response.getData() != null) {
                // Receives the fresh data before the order field is replaced, so it never reads
                // the older order.
                updatePayInfo(response.getData());
                this.order = response.getData();
                tvGuige.setText("规格：" + order.getGoodsSpec());
                Glide.with(this).load(order.getImage()).into(ivGoods);
                tvGoodsName.setText(order.getGoodsTitle());
                tvMoney.setText(AppUtils.formatMoneyTwoDecimals("" + order.getBorrowingAmount()));
                String actualReimAmount = "" + order.getActualReimAmount();
                // tvHeji starts as the undiscounted actualReimAmount. applyYouhuiquan later
                // overwrites it, and submit and pay calls read this text back.
                tvHeji.setText(AppUtils.formatMoneyTwoDecimals(actualReimAmount));
                // Called only after order is set, so the first item applied by showCouponSelect
                // can lower the total. The last argument is "0" for payType 1 and "1" otherwise,
                // matching the ly_youhuiquan click.
                presenter.loadCouponSelection(userId, order.getApplyNper(), "" + order.getBorrowingAmount(),
                        payType == 1 ? "0" : "1");
            }
        } else {
            ToastUtils.getInstance().show(this, response.getMsg());
        }

    }

    /**
     * 更新支付方式
     */
    private void updatePayTypeViews() {
        // Only makes views visible and never hides any. A payType outside 0 to 2 leaves the
        // layout's defaults, and case 0 undoes the isYanshi hiding of llPeisong.
        switch (payType) {
            case 0:
                llPeisong.setVisibility(View.VISIBLE);
                llPaytype.setVisibility(View.VISIBLE);
                lyYouhuiquan.setVisibility(View.VISIBLE);
                break;
            case 1:
                llPaytype.setVisibility(View.VISIBLE);
                lyYouhuiquan.setVisibility(View.VISIBLE);
                mLlYan.setVisibility(View.VISIBLE);
                mLlYanTime.setVisibility(View.VISIBLE);
                break;
            case 2:
                llPeisong.setVisibility(View.VISIBLE);
                llPaytype.setVisibility(View.VISIBLE);
                lyYouhuiquan.setVisibility(View.VISIBLE);
                mLlYan.setVisibility(View.VISIBLE);
                mLlYanTime.setVisibility(View.VISIBLE);
                mTvSupport.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 更新支付信息
     *
     * @param data 订单信息
     */
    private void updatePayInfo(Order2Data data) {
        // Freight text is set only for payTypes 0 and 2, and tvFuwufei and mTvZhiFutTime only for
        // 1 and 2. The views that a case skips keep their layout text.
        switch (payType) {
            case 0:
                // A freight of exactly 0 shows a fixed label; any other value is formatted and
                // prefixed with the yuan sign.
                if (data.getFreight() == 0) {
                    mTvPostPrice.setText("免运费");
                } else {
                    mTvPostPrice.setText("￥" + AppUtils.formatMoneyTwoDecimals("" + data.getFreight()));
                }
                mTvPay.setText("直接购买");
                mIvPayType.setVisibility(View.GONE);
                mTvPayApply.setVisibility(data.isIsAreaRestrict() ? View.VISIBLE : View.GONE);
                break;
            case 1:
                mTvPay.setText("延期付款");
                mIvPayType.setVisibility(View.VISIBLE);
                mTvPayApply.setVisibility(data.isIsAreaRestrict() ? View.VISIBLE : View.GONE);
                tvFuwufei.setText(AppUtils.formatMoneyTwoDecimals(data.getDelayServiceAmount()));
                // applyNper is shown with a day suffix, so an applyNper of 30 shows "30天".
                mTvZhiFutTime.setText(data.getApplyNper() + "天");
                break;
            case 2:
                if (data.getFreight() == 0) {
                    mTvPostPrice.setText("免运费");
                } else {
                    mTvPostPrice.setText("￥" + AppUtils.formatMoneyTwoDecimals("" + data.getFreight()));
                }
                mTvPay.setText("先发货，延期付款");
                mTvPay.setText("先享后付");
                mIvPayType.setVisibility(View.VISIBLE);
                mTvPayApply.setVisibility(data.isIsAreaRestrict() ? View.VISIBLE : View.GONE);
                tvFuwufei.setText(AppUtils.formatMoneyTwoDecimals(data.getDelayServiceAmount()));
                mTvZhiFutTime.setText(data.getApplyNper() + "天");
                break;
        }

    }

    @Override
    public void showBankCard(BankCard card) {
        // A failed code or missing data keeps the previous cardId.
        if (AppConfig.successCode.equals(card.getCode())) {
            if (card.getData() != null) {
                this.cardId = card.getData().getId();
            }
        }
    }

    @Override
    public void showThreeElement(ThreeElement element) {
        if (AppConfig.successCode.equals(element.getCode())) {
            if (element.getData() != null) {
                this.realName = element.getData().getUserName();
                this.idCard = element.getData().getIdCard();
                if (waitingBuy) {
                    waitingBuy = false;
                    openBuyProtocol();
                }
            }
        }
    }

    @Override
    public void showAddress(Address addressResponse) {
        // Only element 0 is used. A null or empty list clears address and shows the no-address
        // row, and ly_ok then stops with a toast.
        if (addressResponse != null && addressResponse.getData() != null && addressResponse.getData().size() > 0) {
            address = addressResponse.getData().get(0);
            lyAddressNo.setVisibility(View.GONE);
            lyAddressShow.setVisibility(View.VISIBLE);
            tvName.setText("收货人：" + address.getNickName());
            tvTel.setText(address.getPhone());
            tvAddress.setText("收货地址：" + address.getAddress());
        } else {
            address = null;
            lyAddressNo.setVisibility(View.VISIBLE);
            lyAddressShow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAuthenInfo(AuthenInfo info) {
        if (AppConfig.successCode.equals(info.getCode())) {
            // These values are stored only on success; otherwise the initial 0s remain and
            // checkAuthAndBank runs its autonym checks.
            authenStatus = info.getData().getAuthenStatus();
            authenOverdueStatus = info.getData().getAuthenOverdueStatus();
        }
    }

    @Override
    public void showUserStatic(UserStatic response) {
        if (AppConfig.successCode.equals(response.getCode())) {
            // The field is replaced even when data is null, which makes checkAuthAndBank skip both
            // checks. Only non-null data is written to AppPrefs.
            userStatic = response.getData();
            if (userStatic != null) {
                LogUtils.logInfo("setUserStaticData---7");
                AppPrefs.setUserStaticData(this, userStatic);
            }
        }
    }

    @Override
    public void showOrderDetail(com.jieli.haigou.ui2.bean.OrderDetail response) {
        // On success it toasts, then after a Countdown of 1 posts OrderEvent, starts payment
        // (payType 0) or opens OrderDetailActivity, and finishes. Adding the countdown to
        // subscriptions ties it to the activity's subscription set.
        if (AppConfig.successCode.equals(response.getCode())) {
            if (response.getData() != null) {
                ToastUtils.getInstance().show(this, "添加订单成功");
                subscriptions.add(Countdown.startCountdown(1, () -> {
                    EventBus.getDefault().post(new OrderEvent());
                    if (payType == 0) {
                        CoreBusinessUtil.getInstance().pay(this, 0, response.getData().getId(),
                                tvHeji.getText().toString(), "1", payType);
                    } else {
                        OrderDetailActivity.start(this, response.getData().getId(), 1, isKsjq, payType);
                    }
                    finish();
                }));

            }
        } else if ("20180116".equals(response.getCode())) {
            ToastUtils.getInstance().show(this, response.getMsg());
            BankCardAddActivity.start(this);
        } else {
            ToastUtils.getInstance().show(this, response.getMsg());
        }
    }

    @Override
    public void showOrderId(BaseModel<OrderIdInfo> response) {
        // Behaves like showOrderDetail but takes the id from getOrderId and posts no OrderEvent.
        if (AppConfig.successCode.equals(response.getCode())) {
            if (response.getData() != null) {
                ToastUtils.getInstance().show(this, "添加订单成功");
                subscriptions.add(Countdown.startCountdown(1, () -> {
                    if (payType == 0) {
                        CoreBusinessUtil.getInstance().pay(this, 0, response.getData().getOrderId(),
                                tvHeji.getText().toString(), "1", payType);
                    } else {
                        OrderDetailActivity.start(this, response.getData().getOrderId(), 1, isKsjq, payType);
                    }
                    finish();
                }));

            }
        } else if ("20180116".equals(response.getCode())) {
            ToastUtils.getInstance().show(this, response.getMsg());
            BankCardAddActivity.start(this);
        } else {
            ToastUtils.getInstance().show(this, response.getMsg());
        }
    }

    @Override
    public void showCouponSelect(YouhuijuanSelect response) {
        // The whole response is kept so YouhuijuanSelectActivity can be reopened with it. The
        // first item is applied automatically as position 0, while an empty list changes nothing
        // and youhuiquanId stays empty.
        if (response != null) {
            youhuijuanSelect = response;
            if (response.getData() != null && response.getData().size() > 0) {
                YouhuijuanData data = response.getData().get(0);
                applyYouhuiquan(data, 0);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // Progress is hidden first. With no network only the generic network toast shows,
        // otherwise a JiekuanDialog shows msg, except when AppPrefs.isChangeOnline is true, in
        // which case nothing is shown.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
            return;
        }
        //正常错误弹窗显示
        if (!AppPrefs.isChangeOnline(this)) {
            new JiekuanDialog(this, "失败原因", msg).show();
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void youhuiquanEvent(YouhuiquanEvent event) {
        applyYouhuiquan(event.youhuijuanData, event.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myCertified(RenzhengEvent event) {
        // Requests the status again after a RenzhengEvent, so the values checkAuthAndBank reads
        // can change.
        presenter.checkUserStatus(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressSelectEvent(AddressEvent event) {
        address = null;
        presenter.loadAddresses(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressSelectEvent(AddressSelectEvent event) {
        if (event.data != null) {
            address = event.data;
            lyAddressNo.setVisibility(View.GONE);
            lyAddressShow.setVisibility(View.VISIBLE);
            tvName.setText("收货人：" + address.getNickName());
            tvTel.setText(address.getPhone());
            tvAddress.setText("收货地址：" + address.getAddress());
        } else {
            address = null;
            presenter.confirmOrder(userId, specId, delayPayConfigId, addressId);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getuiNoticeEvent(GetuiNoticeEvent event) {

    }


    /**
     * Only shows the bar; tapping tv_no_network hides it and reloads once the network is
     * available.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkEvent(NetWorkEvent event) {
        if (lyNoNetwork.getVisibility() == View.GONE) {
            lyNoNetwork.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Records the position and id first, even when the discount turns out to be 0. Example:
     * actualReimAmount 100 and discount 30 give a total of 70; a discount of 120 gives -20, which
     * is clamped to 0.
     */
    private void applyYouhuiquan(YouhuijuanData data, int position) {
        youhuiquanPosition = position;
        youhuiquanId = data.getId();
        // A null discount counts as "0". A non-numeric string would make Double.valueOf throw
        // NumberFormatException.
        String discount = data.getDiscountAmount() == null ? "0" : data.getDiscountAmount();
        double discount_price = Double.valueOf(discount);
        if (discount_price > 0) {
            tvYouhuiquan.setText(NumberFormatter.formatPrice(discount_price));
            tvYouhuiquan.setHint("");
            tvYouhuiquanEnd.setVisibility(View.VISIBLE);
            ivYouhuiquanEnd.setVisibility(View.VISIBLE);
            if (order != null) {
                // The discount is taken from the order amount rather than the current total, so
                // choosing another item replaces the discount instead of stacking it.
                Double all_money = Double.valueOf(order.getActualReimAmount()) - discount_price;
                if (all_money < 0) {
                    all_money = 0d;
                }
                tvHeji.setText(AppUtils.formatMoneyTwoDecimals("" + all_money));
            }
        } else {
            // A zero or negative discount only sets the hint, so the previous text in tvYouhuiquan
            // and tvHeji stays as it was.
            tvYouhuiquan.setHint("暂无可用优惠券");
        }
    }

    /**
     * Puts no "yanshi" or "isksjq" extra, so those fields get their defaults in initViews.
     */
    public static void start(Context context, SpecListBean spec,
                             String goodsId, String delayPayConfigId, String addressId, int payType, QueryAddressListInfo address) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("spec", spec);
        intent.putExtra("delayPayConfigId", delayPayConfigId);
        intent.putExtra("addressId", addressId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("address", address);
        intent.putExtra("payType", payType);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image, R.id.tv_daikou, R.id.ly_address_no, R.id.ly_address_show, R.id.ly_youhuiquan, R.id.iv_check, R.id.ly_ok, R.id.tv_goumai, R.id.tv_no_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.iv_check:
                // isAgreed starts true, so the first tap unchecks the agreement.
                isAgreed = !isAgreed;
                if (isAgreed) {
                    ivCheck.setImageResource(R.mipmap.icon_rz_ok);
                } else {
                    ivCheck.setImageResource(R.mipmap.btn_select_normal);
                }
                break;
            case R.id.ly_address_no:
                // With no address shown it opens AddressAddActivity; an address picked or added
                // there comes back through the address events.
                AddressAddActivity.start(this, null, true);
                break;
            case R.id.ly_address_show:
                AddressActivity.start(this, 2);
                break;
            case R.id.ly_youhuiquan:
                // Passes the same "0"/"1" flag as showOrder, the displayed tvMoney text, the
                // current position and the cached response.
                YouhuijuanSelectActivity.start(this, payType == 1 ? "0" : "1", "30",
                        tvMoney.getText().toString(), youhuiquanPosition, youhuijuanSelect);
                break;
            case R.id.ly_ok:
                // Nothing happens while order is null. A missing address or a missing agreement
                // stops the flow with a toast before progress is shown.
                if (order != null) {
                    if (address == null || TextUtils.isEmpty(address.getId())) {
                        ToastUtils.getInstance().show(this, "请添加收货地址");
                        return;
                    }
                    if (!isAgreed) {
                        ToastUtils.getInstance().show(this, "请同意相关协议");
                        return;
                    }
                    showProgress("");
                    String delayServiceAmount = order.getDelayServiceAmount();
                    // An empty delayServiceAmount is sent as "0".
                    if (TextUtils.isEmpty(delayServiceAmount)) {
                        delayServiceAmount = "0";
                    }
                    // payType 1 submits straight away with flag "1" and skips checkAuthAndBank.
                    if (payType == 1) {
                        presenter.submitOrder(userId, goodsId, specId, address.getId(), "1",
                                order.getBorrowingAmount() + "", order.getApplyNper(),
                                youhuiquanId, tvYouhuiquan.getText().toString(), delayServiceAmount,
                                tvHeji.getText().toString());
                    } else if (payType == 0) {
                        // A true result means a screen was opened or a toast was shown, so
                        // progress is hidden and nothing is submitted.
                        if (checkAuthAndBank()) {
                            hideProgress();
                            return;
                        }
                        presenter.submitOrderWithId(userId, goodsId, specId, address.getId(), "0",
                                order.getBorrowingAmount() + "", order.getApplyNper(),
                                youhuiquanId, tvYouhuiquan.getText().toString(), delayServiceAmount,
                                tvHeji.getText().toString(), order.getFreight() + "", "0");
                    } else if (payType == 2) {
                        // The anonymous dialog class can only capture an effectively final local,
                        // and delayServiceAmount is reassigned above, so it is copied here.
                        String finalDelayServiceAmount = delayServiceAmount;
                        // Progress is already showing while this dialog is open. Confirm submits
                        // with flag "2" and delayPayConfigId, and cancel hides the progress.
                        new UpdataDialog(this, String.format("您将使用%s（商品价格）服务额度用于购买商品", tvHeji.getText().toString()), "提示", false) {
                            @Override
                            public void confirmDialog() {
                                super.confirmDialog();
                                presenter.submitOrderWithId(userId, goodsId, specId, address.getId(), "2",
                                        order.getBorrowingAmount() + "", order.getApplyNper(),
                                        youhuiquanId, tvYouhuiquan.getText().toString(), finalDelayServiceAmount,
                                        tvHeji.getText().toString(), order.getFreight() + "", delayPayConfigId);
                            }

                            @Override
                            public void cancelDialog() {
                                super.cancelDialog();
                                hideProgress();

                            }
                        }.show();
                    } else {
                        AppLogger.formatMessage("orderActivity_payType is error");
                    }

                }
                break;
            case R.id.tv_no_network:
                // This reloads the summary, card and identity data whatever the payType, but only
                // when the network is back; otherwise the bar stays.
                if (AppUtils.isNetworkAvailable(this)) {
                    lyNoNetwork.setVisibility(View.GONE);
                    presenter.confirmOrder(userId, specId, delayPayConfigId, addressId);
                    presenter.loadDefaultBankCard(userId);
                    presenter.verifyThreeElements(userId);
                }
                break;
            case R.id.tv_goumai:
                // Without idCard the protocol is deferred: waitingBuy makes showThreeElement open
                // it once identity data arrives.
                if (TextUtils.isEmpty(idCard)) {
                    waitingBuy = true;
                    presenter.verifyThreeElements(userId);
                    presenter.loadDefaultBankCard(userId);
                } else {
                    openBuyProtocol();
                }
                break;
            case R.id.tv_daikou:
                // borrowFrom is today's date as DateUtil.formatDate renders it. None of the URL
                // parts are encoded.
                String borrowFrom = DateUtil.formatDate(new Date());
                String url = AppConfig.s4BaseUrl + "/protocol/withhold?cardId=" + cardId + "&borrowFrom=" +
                        borrowFrom + "&appName=" + getResources().getString(R.string.app_name);
                MyWebView.start(this, url, "授权代扣协议");
                break;
        }
    }

    /**
     * Returns true when it opened a screen or showed a toast, telling the caller to stop. Example:
     * with authenStatus 1, authenOverdueStatus 0, autonymStatus 1 and bankStatus 1, both checks
     * pass and it returns false.
     */
    private boolean checkAuthAndBank() {
        if (authenStatus != 1 || authenOverdueStatus != 2) {
            if (userStatic != null) {
                // An autonymStatus of 3 opens CertifiedActivity with "5", 2 toasts and requests
                // the status again, and any other value except 1 opens CertifiedActivity with "8".
                if (userStatic.getAutonymStatus() == 3) {
                    CertifiedActivity.start(this, "5");
                    return true;
                } else if (userStatic.getAutonymStatus() == 2) {
                    ToastUtils.getInstance().show(this, "认证中，请稍后尝试");
                    presenter.checkUserStatus(userId);
                    return true;
                } else if (userStatic.getAutonymStatus() != 1) {
                    CertifiedActivity.start(this, "8");
                    return true;
                }
            }
        }
        // The bank check runs whatever the authen fields hold; a null userStatic skips it as well.
        if (userStatic != null) {
            if (userStatic.getBankStatus() != 1) {
                BankCardAddActivity.start(this);
                return true;
            }
        }
        return false;
    }

    /**
     * The amounts come from the displayed texts, so they are formatted strings and the total
     * includes the coupon. Nothing is opened while order is not loaded.
     */
    private void openBuyProtocol() {
        if (order == null) {
            return;
        }
        String borrowingAmount = tvMoney.getText().toString();
        String actualAmount = tvHeji.getText().toString();
        // Only realName and idCard go through Uri.encode; the amounts are the displayed formatted
        // texts.
        MyWebView.start(this, AppConfig.s4BaseUrl + "/protocol/buy?borrowingAmount=" + borrowingAmount +
                "&delayServiceAmount=" + order.getDelayServiceAmount() + "&actualReimAmount=" + actualAmount +
                "&applyNper=" + order.getApplyNper() + "&realName=" + Uri.encode(realName) + "&idCard=" + Uri.encode(idCard)
                + "&appName=" + getResources().getString(R.string.app_name), "商品购买协议");
    }
}
