/*
 * Builds the order confirmation screen for one goods spec and submits it either as a white-pay
 * order or as a direct purchase. The payType extra that start puts in the intent chooses the flow,
 * and "0" selects white pay. initViews reads the extras and registers with EventBus, then initData
 * asks the presenter for the address list plus either the white confirm data or the order detail.
 * The presenter answers through the OrderView callbacks, which fill the views and set
 * borrowAmount. selectedAddress is shared by the address callbacks, both EventBus subscribers and
 * the submit click, and a successful submit finishes this screen.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.event.AddressChangedEvent;
import com.jieli.haigou.ui2.bean.support.AddressEvent;
import com.jieli.haigou.components.event.OrderDetailRefreshEvent;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.constant.UrlConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.address.activity.AddressActivity;
import com.jieli.haigou.module.mine.address.activity.AddressAddActivity;
import com.jieli.haigou.module.mine.bank.activity.BankCardAddActivity;
import com.jieli.haigou.module.mine.order.contract.OrderContract;
import com.jieli.haigou.module.mine.order.presenter.OrderPresenter2;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.network.bean.OrderData;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui2.bean.OrderIdInfo;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.network.bean.WhiteConfirmOrderData;
import com.jieli.haigou.network.bean.WhiteSubmitOrderData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.DateUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.ThreadUtil;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * 创建订单
 */
public class OrderActivity extends BaseRVActivity<OrderPresenter2> implements OrderContract.OrderView {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;// 商品图标
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;// 商品名称
    @BindView(R.id.tv_guige)
    TextView tvGuige;// 规格
    @BindView(R.id.tv_money)
    TextView tvMoney;// 借款金额
    @BindView(R.id.ly_goods)
    LinearLayout lyGoods;// 商品布局
    @BindView(R.id.tv_heji)
    TextView tvHeji;// 合计
    @BindView(R.id.text_submit)
    TextView mTextSubmit;// 提交订单
    @BindView(R.id.ly_no_network)
    LinearLayout lyNoNetwork;// 网络不稳定布局
    @BindView(R.id.ll_peisong)
    LinearLayout llPeisong;
    @BindView(R.id.tv_pay)
    TextView mTextPayType;// 支付方式
    @BindView(R.id.layout_address_show)
    LinearLayout mLayoutAddressShow;
    @BindView(R.id.text_address_add)
    TextView mTextAddressAdd;// 添加地址按钮
    @BindView(R.id.image_check)
    ImageView mImageCheck;// 勾选框
    @BindView(R.id.layout_white_time)
    LinearLayout mLayoutWhiteTime;// 白条到期的时间
    @BindView(R.id.layout_white_pay)
    LinearLayout mLayoutWhitePay;// 白条支付的金额
    @BindView(R.id.layout_protocol)
    LinearLayout mLayoutProtocol;// 协议布局
    @BindView(R.id.text_white_day)
    TextView mTextWhiteDay;// 白条天数
    @BindView(R.id.text_white_pay)
    TextView mTextWhitePay;// 白条支付的金额
    @BindView(R.id.text_white_time)
    TextView mTextWhiteLastTime;// 白条支付的到期时间
    @BindView(R.id.text_name)
    TextView mTextName;// 昵称
    @BindView(R.id.text_phone)
    TextView mTextPhone;//手机号
    @BindView(R.id.text_address)
    TextView mTextAddress;// 地址

    /**
     * The address shown and sent on submit. It is taken from the first entry of the address list
     * or replaced by an AddressChangedEvent. It is null when there is none, and submit then shows
     * the add-address dialog instead.
     */
    private QueryAddressListInfo selectedAddress;//选中的地址
    private String specId;// 商品规格id
    private String goodsId;// 商品id
    private String userId;// 用户id
    /**
     * Copied from the intent extra. "0" routes initData and submit to the white-pay requests; any
     * other value, including null, routes them to the direct-purchase ones.
     */
    private String payType;// 支付方式
    /**
     * Starts true in initData and flips on each layout_check click, in step with the clickable
     * state of mTextSubmit.
     */
    private boolean protocolChecked;// 是否勾选协议
    /**
     * Shown in tvHeji and sent with submit and the agreement URLs. The white path sets it from
     * getAmount and the direct path from getActualReimAmount, so it stays 0.0 until one of those
     * responses arrives.
     */
    private double borrowAmount;// 借款金额

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so the two addressSelectEvent subscribers
        // only receive events while this activity exists.
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText(R.string.title_order_confirm);
        // These extras are written by start; a missing extra leaves the field null.
        specId = getIntent().getStringExtra("specId");
        goodsId = getIntent().getStringExtra("goodsId");
        payType = getIntent().getStringExtra("payType");
    }

    @Override
    public void initData() {
        protocolChecked = true;
        // userId stays null when no user is stored, and that null is then passed to every
        // presenter request.
        UserData userBean = AppPrefs.getUser(this);
        if (userBean != null) {
            userId = userBean.getId();
        }
        // This progress is hidden by whichever of showWhiteConfirm, showOrderDetail or onError
        // runs; showAddressList does not hide it.
        showProgress("");
        // The address request and the order request below are issued together, so their responses
        // can arrive in either order.
        presenter.getAddressList(userId);
        if (StringUtils.isEquals(payType, "0")) {// 白条支付
            mTextPayType.setText(R.string.goods_buy_white);
            presenter.getWhiteConfirmOrder(goodsId, specId);
        } else {// 直接购买
            mTextPayType.setText(R.string.goods_buy_direct);
            // Direct purchase has no white term, white amount or agreement to accept, so those
            // three sections are hidden.
            mLayoutWhiteTime.setVisibility(View.GONE);
            mLayoutWhitePay.setVisibility(View.GONE);
            mLayoutProtocol.setVisibility(View.GONE);
            presenter.getOrderDetail(userId, specId, "", "");
        }
    }

    @Override
    public void showWhiteConfirm(WhiteConfirmOrderData bean) {
        hideProgress();
        // A non-success code shows the server message; a success code with null data shows a
        // generic server-error toast.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, bean.getCode())) {
            final WhiteConfirmOrderData.DataBean data = bean.getData();
            if (StringUtils.isNotNull(data)) {
                // The dialog shows the getCanAmount value formatted by MoneyUtils. Its button
                // posts OrderDetailRefreshEvent, which no method in this class subscribes to.
                new CommonDialog.Builder(this).setFirstContent("完成白条购买后，将获得" + MoneyUtils.formatMoney(data.getCanAmount()) + "元的超低息借款的特权")
                        .setFirstContentColor(R.color.c_333333).setDoubleButtons(false).setSingleText("知道了").setSingleTextColor(R.color.c_333333).setSingleTypeface(Typeface.DEFAULT_BOLD)
                        .setCanceledOnTouchOutside(false).setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new OrderDetailRefreshEvent());
                    }
                }).show();
                tvGuige.setText(data.getGoodsSpec());
                // borrowAmount comes from getAmount and feeds both tvMoney and tvHeji below, while
                // mTextWhitePay shows the separate getActualReamAmount value.
                borrowAmount = data.getAmount();
                Glide.with(this).load(data.getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.default_image_square)).into(ivGoods);
                mTextWhiteDay.setText(data.getDeferreDay());// 白条天数
                mTextWhiteLastTime.setText(DateUtils.formatDate(data.getLastDate()));// 到期时间
                tvGoodsName.setText(data.getGoodsTitle());
                mTextWhitePay.setText(MoneyUtils.formatMoney(data.getActualReamAmount()));// 白条支付
                tvMoney.setText(MoneyUtils.formatMoney(borrowAmount));// 借款金额
                tvHeji.setText(MoneyUtils.formatMoney(borrowAmount));// 合计
            } else {
                ToastUtils.getInstance().show(this, "服务器异常");
            }
        } else {
            ToastUtils.getInstance().show(this, bean.getMsg());
        }
    }

    @Override
    public void showOrderDetail(OrderData bean) {
        hideProgress();
        // Unlike the white path, a success code with null data leaves the views unchanged and
        // shows no message.
        if (AppConstants.SUCCESS_CODE.equals(bean.getCode())) {
            if (bean.getData() != null) {
                OrderData.DataBean data = bean.getData();
                tvGuige.setText(data.getGoodsSpec());
                // tvHeji shows getActualReimAmount while tvMoney shows getBorrowingAmount, so the
                // two can differ; submit and jumpToPay use the tvHeji text.
                borrowAmount = data.getActualReimAmount();
                Glide.with(this).load(data.getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.default_image_square)).into(ivGoods);
                tvGoodsName.setText(data.getGoodsTitle());
                tvMoney.setText(MoneyUtils.formatMoney(data.getBorrowingAmount()));// 借款金额
                tvHeji.setText(MoneyUtils.formatMoney(borrowAmount));
            }
        } else {
            ToastUtils.getInstance().show(this, bean.getMsg());
        }
    }

    @Override
    public void showAddressList(Address dataList) {
        // Only the first address in the list is used. A null response, null list or empty list
        // clears the selection and brings back the add-address button.
        if (dataList != null && dataList.getData() != null && dataList.getData().size() > 0) {
            selectedAddress = dataList.getData().get(0);
        } else {
            selectedAddress = null;
        }
        updateAddressView();
    }

    /**
     * Switches between the add-address button and the filled address block depending on whether
     * selectedAddress is set.
     */
    private void updateAddressView() {
        if (StringUtils.isNotNull(selectedAddress)) {
            mTextAddressAdd.setVisibility(View.GONE);
            mLayoutAddressShow.setVisibility(View.VISIBLE);
            mTextName.setText(selectedAddress.getNickName());
            mTextPhone.setText(selectedAddress.getPhone());
            mTextAddress.setText(selectedAddress.getAddress());
        } else {
            mTextAddressAdd.setVisibility(View.VISIBLE);
            mLayoutAddressShow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderAdded(BaseModel<OrderIdInfo> bean) {
        hideProgress();
        if (AppConstants.SUCCESS_CODE.equals(bean.getCode())) {
            if (bean.getData() != null) {
                ToastUtils.getInstance().show(this, "添加订单成功");
                // The jump to the pay screen is run through ThreadUtil.delay with 1, after the
                // success toast, and the returned task is kept in subscriptions.
                subscriptions.add(ThreadUtil.delay(1, () -> this.jumpToPay(bean)));
            }
        } else if ("20180116".equals(bean.getCode())) {// 未填写银行卡
            ToastUtils.getInstance().show(this, bean.getMsg());
            BankCardAddActivity.start(this, "1");
        } else {
            ToastUtils.getInstance().show(this, bean.getMsg());
        }
    }

    private void jumpToPay(BaseModel<OrderIdInfo> bean) {
        // The amount passed on is the tvHeji text, already formatted by MoneyUtils.formatMoney,
        // not the raw borrowAmount. finish removes this screen so that back does not return to it.
        openConfirmPayShop(bean.getData().getOrderId(), tvHeji.getText().toString());
        finish();
    }

    @Override
    public void onError(String result) {
        hideProgress();
        // With no network the network message is shown. Otherwise debug builds show the raw result
        // in a dialog and other builds show a generic failure toast.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else if (AppConstants.DEBUG) {
            new DebugErrorDialog(this, "失败原因", result).show();
        } else {
            ToastUtils.getInstance().show(this, AppConstants.REQUEST_FAILED_MSG);
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onRefresh() {
        // Only shows the progress indicator; no request is made here.
        showProgress("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * payType "0" opens the white-pay flow; any other value opens the direct flow.
     */
    public static void start(Context context, String specId, String goodsId, String payType) {
        final Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("specId", specId);
        intent.putExtra("payType", payType);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * 清除了所有地址后重新请求地址列表。
     * @param addressClearEvent 清除了所有地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressSelectEvent(AddressEvent addressClearEvent) {
        // Clears the selection before re-requesting, so submit refuses to proceed until
        // showAddressList supplies an address again.
        selectedAddress = null;
        presenter.getAddressList(userId);
    }

    /**
     * 地址选中
     *
     * @param addressChangedEvent 添加地址/修改地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressSelectEvent(AddressChangedEvent addressChangedEvent) {
        // A non-null address is written straight into the name, phone and address views without
        // calling updateAddressView. The visibility of the add-address button and the address
        // block is left as it was.
        if (addressChangedEvent.address != null) {
            selectedAddress = addressChangedEvent.address;
            mTextName.setText(selectedAddress.getNickName());
            mTextPhone.setText(selectedAddress.getPhone());
            mTextAddress.setText(selectedAddress.getAddress());
        } else {
            // A null address clears the selection and re-requests the order detail, not the
            // address list.
            selectedAddress = null;
            presenter.getOrderDetail(userId, specId, "", "");
        }
    }

    public void openConfirmPayShop(String orderId, String amount) {
        // Called from jumpToPay with the new order id and the amount text.
        ConfirmPayShopActivity.start(OrderActivity.this, orderId, amount);
    }

    @Override
    public void showWhiteSubmit(WhiteSubmitOrderData data) {
        hideProgress();
        // On success with data this screen is replaced by WhiteBuySuccessActivity. Success with
        // null data does nothing beyond hiding progress.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, data.getCode())) {
            final WhiteSubmitOrderData.DataBean bean = data.getData();
            if (StringUtils.isNotNull(bean)) {
                WhiteBuySuccessActivity.start(this, bean);
                finish();
            }
        } else {
            ToastUtils.getInstance().show(this, data.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding after super.onCreate fills the @BindView fields and attaches the click handler
        // through OrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.left_image, R.id.layout_address, R.id.text_submit, R.id.tv_no_network,
            R.id.text_agreement_borrow, R.id.text_agreement_withhold, R.id.layout_check})
    public void onViewClicked(View view) {
        // Both this ClickUtils.isValidClick check and the debouncing listener in the binding must
        // let the click through before any case runs.
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.tv_no_network:// 重新加载
                    // Reload does nothing while offline. Once online it hides the no-network
                    // layout and re-requests the order detail with the current address id, or an
                    // empty string when none is selected.
                    if (!AppUtils.isNetworkAvailable(this)) {
                        return;
                    }
                    lyNoNetwork.setVisibility(View.GONE);
                    presenter.getOrderDetail(userId, specId, "", (selectedAddress != null ? selectedAddress.getId() : ""));
                    break;
                case R.id.layout_address:// 选择地址
                    // The picked address is not read here; selectedAddress only changes when an
                    // AddressChangedEvent or AddressEvent arrives.
                    AddressActivity.start(this, 2);
                    break;
                case R.id.layout_check:// 勾选/取消勾选
                    // Unchecking sets the F7897C background and makes mTextSubmit unclickable.
                    // Checking restores bg_color and clickability.
                    if (protocolChecked) {
                        protocolChecked = false;
                        mImageCheck.setImageResource(R.drawable.icon_order_select);
                        mTextSubmit.setBackgroundResource(R.color.F7897C);
                        mTextSubmit.setClickable(false);
                    } else {
                        protocolChecked = true;
                        mImageCheck.setImageResource(R.drawable.icon_order_selected);
                        mTextSubmit.setBackgroundResource(R.color.bg_color);
                        mTextSubmit.setClickable(true);
                    }
                    break;
                case R.id.text_agreement_borrow:// 借款协议
                    // Parameters are joined by string concatenation. A borrowAmount of 1000
                    // appears as borrowingAmount=1000.0, and a missing user appears as
                    // userId=null.
                    String url1 = UrlConstants.BORROW_AGREEMENT_URL + "?packageId=" + AppUtils.getCurrentProcessName() + "&userId=" + userId + "&borrowingAmount=" + borrowAmount;
                    LogUtils.log("dev-----url-1=" + url1);
                    MyWebView.start(this, url1, "借款协议");
                    break;
                case R.id.text_agreement_withhold:// 授权代扣协议
                    String url2 = UrlConstants.WITHHOLD_AGREEMENT_URL + "?packageId=" + AppUtils.getCurrentProcessName() + "&userId=" + userId + "&borrowingAmount=" + borrowAmount;
                    LogUtils.log("dev-----url-2=" + url2);
                    MyWebView.start(this, url2, "授权代扣协议");
                    break;
                case R.id.text_submit:// 提交订单
                    // A missing address, or one with an empty id, stops submission and offers
                    // AddressAddActivity instead. No progress is shown in that case.
                    if (selectedAddress == null || TextUtils.isEmpty(selectedAddress.getId())) {
                        new CommonDialog.Builder(this)
                                .setFirstContent("您还未添加收货地址").setCanceledOnTouchOutside(false).setDoubleButtons(false).setSingleText("立即添加")
                                .setPositiveListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AddressAddActivity.start(OrderActivity.this, null, true);
                                    }
                                }).show();
                        return;
                    }
                    showProgress("");
                    if (StringUtils.isEquals(payType, "0")) {// 白条支付
                        // The white order sends the raw double borrowAmount, unlike the formatted
                        // amounts sent by the direct order below.
                        presenter.submitWhiteOrder(goodsId, specId, selectedAddress.getId(), borrowAmount);
                    } else {// 直接购买
                        // The direct order sends borrowAmount through MoneyUtils.formatMoney and
                        // the displayed tvHeji text. The arguments are positional, so their order
                        // must follow addOrder.
                        presenter.addOrder(userId, goodsId, specId, selectedAddress.getId(), "0",
                                MoneyUtils.formatMoney(borrowAmount), "", "", "", "", tvHeji.getText().toString(), "", "0");
                    }
                    break;
            }
        }
    }
}
