/*
 * Shows one order's details, fetched by the id in the launching intent, and offers paying,
 * confirming receipt, copying the tracking number and opening a customer chat. initData reads
 * "orderId" and the stored user id, shows progress and asks the presenter for the detail, which
 * comes back through showOrderDetail or showError. showOrderDetail stores orderData and
 * orderStatus, and onViewClicked later uses them for the bottom button and the copy action.
 * Confirming receipt goes through a dialog to presenter.confirmReceipt, and
 * onConfirmReceiptSuccess reloads the detail when the code is a success.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ntalker.api.Ntalker;
import cn.ntalker.manager.bean.ChatParamsBody;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.order.contract.OrderDetailContract;
import com.jieli.haigou.module.mine.order.presenter.OrderDetailPresenter;
import com.jieli.haigou.okhttp.bean.ShopOrderModel;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;

import java.util.List;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.model.OrderStatus;

public class OrderDetailActivity extends BaseRVActivity<OrderDetailPresenter> implements OrderDetailContract.OrderDetailView {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.right_text)
    TextView mTvRight;
    @BindView(R.id.text_status)
    TextView mTextStatus;
    @BindView(R.id.layout_time_cancel)
    LinearLayout mLayoutTimeCancel;
    @BindView(R.id.text_time_cancel)
    TextView mTextTimeCancel;
    @BindView(R.id.layout_logistics)
    LinearLayout mLayoutLogistics;
    @BindView(R.id.text_express)
    TextView mTextExpress;
    @BindView(R.id.text_express_number)
    TextView mTextExpressNumber;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.text_address)
    TextView mTextAddress;
    @BindView(R.id.layout_goods)
    LinearLayout mLayoutGoods;
    @BindView(R.id.image_goods)
    ImageView mImageGoods;
    @BindView(R.id.text_goods_name)
    TextView mTextGoodsName;
    @BindView(R.id.text_spec)
    TextView mTextSpec;
    @BindView(R.id.text_money_goods)
    TextView mTextMoneyGoods;
    @BindView(R.id.layout_time_received)
    LinearLayout mLayoutTimeReceived;
    @BindView(R.id.text_time_received)
    TextView mTextTimeReceived;
    @BindView(R.id.text_order_id)
    TextView mTextOrderId;
    @BindView(R.id.text_time_buy)
    TextView mTextTimeBuy;
    @BindView(R.id.text_next)
    TextView mTextNext;

    private String orderId;
    private String userId;
    /**
     * Set only by showOrderDetail when a success response carries data; pay and copy read its id
     * and tracking number.
     */
    private ShopOrderModel.DataBean orderData;
    /**
     * Kept from the last shown detail and used by onViewClicked to choose the text_next action; it
     * is 0 until a detail arrives.
     */
    private int orderStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initViews() {
        // immersionBar comes from the base class; this gives dark status-bar icons on a white bar.
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText(R.string.title_order_detail);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.common_service);
    }

    @Override
    public void initData() {
        // Written by start; it is null if the activity is launched without that extra.
        orderId = getIntent().getStringExtra("orderId");

        UserData user = AppPrefs.getUser(this);
        if (user != null) {
            userId = user.getId();
        }
        // The progress is hidden by showOrderDetail or showError, whichever the presenter calls.
        showProgress("");
        presenter.getOrderDetail(userId, orderId);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showOrderDetail(ShopOrderModel shopOrderData) {
        hideProgress();
        // On a non-success code, the progress is hidden but the views are left as they were.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, shopOrderData.getCode())) {
            orderData = shopOrderData.getData();
            if (StringUtils.isNotNull(orderData)) {
                mTextStatus.setText(OrderStatus.fromCode(orderData.getStatus()).getDescription());
                // Reset before the switch because a reload after confirming receipt reuses these
                // views: moving from 3 to 4 must hide text_next, which case 4 never touches.
                mLayoutTimeCancel.setVisibility(View.GONE);
                mTextNext.setVisibility(View.GONE);

                /*
                 * 按状态显示取消时间、物流信息和收货时间
                 */
                orderStatus = orderData.getStatus();
                // Statuses without a case, such as 1 or 5, leave the logistics and received-time
                // layouts in whatever state the layout or a previous bind left them.
                switch (orderStatus) {
                    case -1: //取消
                        mLayoutTimeCancel.setVisibility(View.VISIBLE);
                        mTextTimeCancel.setText(orderData.getCancelGmtCreateString());
                        mLayoutLogistics.setVisibility(View.GONE);
                        mLayoutTimeReceived.setVisibility(View.GONE);
                        break;
                    case 0: //待付款
                        mLayoutTimeReceived.setVisibility(View.GONE);
                        mLayoutLogistics.setVisibility(View.GONE);
                        mTextNext.setText(R.string.go_to_pay);
                        mTextNext.setVisibility(View.VISIBLE);
                        break;
                    // Statuses 2 and 3 share the shipped layout: tracking details plus the
                    // confirm-receipt button.
                    case 2:
                    case 3:
                        mLayoutTimeReceived.setVisibility(View.GONE);
                        mLayoutLogistics.setVisibility(View.VISIBLE);
                        mTextNext.setVisibility(View.VISIBLE);
                        mTextNext.setText(R.string.order_confirm_received);
                        mTextExpress.setText(orderData.getExpressName());
                        mTextExpressNumber.setText(orderData.getTrackNo());
                        break;
                    case 4://已收货
                        mLayoutTimeReceived.setVisibility(View.VISIBLE);
                        mLayoutLogistics.setVisibility(View.VISIBLE);
                        mTextTimeReceived.setText(orderData.getReceiveDateString());
                        mTextExpress.setText(orderData.getExpressName());
                        mTextExpressNumber.setText(orderData.getTrackNo());
                        break;
                }

                mTextName.setText(orderData.getReceiveUserName());
                mTextPhone.setText(orderData.getReceivePhone());
                bindAddress(orderData.getAddressMap());
                // Only the first goods item is shown, even when the order has several.
                List<ShopOrderModel.DataBean.GoodsItemListBean> goodsItemList = orderData.getGoodsItemList();
                if (goodsItemList != null && goodsItemList.size() > 0) {
                    ShopOrderModel.DataBean.GoodsItemListBean goods = goodsItemList.get(0);
                    bindGoodsItem(goods);
                }

                mTextOrderId.setText(orderData.getId());
                mTextTimeBuy.setText(orderData.getOrderDateString());
            }
        }
    }

    private void bindGoodsItem(ShopOrderModel.DataBean.GoodsItemListBean goods) {
        mTextGoodsName.setText(goods.getGoodsTitle());
        mTextSpec.setText(goods.getGoodsSpec());
        // The price string is shown as returned, without MoneyUtils formatting.
        mTextMoneyGoods.setText(goods.getPrice());
        Glide.with(this).load(goods.getImage()).apply(new RequestOptions().placeholder(R.drawable.default_image_square)).into(mImageGoods);
        String goodsId = goods.getGoodsId();
        if (StringUtils.isNotEmpty(goodsId)) {
            // The goods row opens the goods page only when there is a goods id, and only when
            // ClickUtils.isValidClick accepts the tap.
            mLayoutGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isValidClick(R.id.layout_goods)) {
                        GoodsDetailActivity.start(OrderDetailActivity.this, goodsId);
                    }
                }
            });
        }
    }

    /**
     * Written only by bindAddress as the last part of the joined address.
     */
    private String detailAddress;

    private void bindAddress(ShopOrderModel.DataBean.AddressMapBean addressMap) {
        if (StringUtils.isNotNull(addressMap)) {
            String province = addressMap.getProvince();
            String city = addressMap.getCity();
            String county = addressMap.getCounty();
            String town = addressMap.getTown();
            detailAddress = addressMap.getAddressItem();
            // Empty or null parts become "" so the concatenation never contains the text "null".
            province = TextUtils.isEmpty(province) ? "" : province;
            city = TextUtils.isEmpty(city) ? "" : city;
            county = TextUtils.isEmpty(county) ? "" : county;
            town = TextUtils.isEmpty(town) ? "" : town;
            detailAddress = TextUtils.isEmpty(detailAddress) ? "" : detailAddress;

            // Parts are joined with no separators; for example, "A", null, "B", "" and "C" give
            // "ABC".
            String address = province + city + county + town + detailAddress;
            mTextAddress.setText(address);
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @OnClick({R.id.left_image, R.id.right_text, R.id.text_copy, R.id.text_next})
    public void onViewClicked(View v) {
        // Every bound click passes through ClickUtils.isValidClick first and is dropped when it
        // returns false.
        if (!ClickUtils.isValidClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.text_next:
                // Only statuses 0, 2 and 3 act on this button; for any other status the tap does
                // nothing.
                if (orderStatus == 0) {//待付款
                    // This pays orderAmount, formatted by MoneyUtils.formatMoney.
                    ConfirmPayShopActivity.start(this, orderData.getId(), MoneyUtils.formatMoney(orderData.getActualReimAmount()));
                } else if (orderStatus == 2 || orderStatus == 3) {
                    new CommonDialog.Builder(OrderDetailActivity.this)
                            .setFirstContent("确认您已收到货了么?")
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The progress stays until showOrderDetail after the reload,
                                    // the failure branch of onConfirmReceiptSuccess, or showError
                                    // hides it.
                                    showLoading();
                                    // Uses orderId from the intent, not orderData's id.
                                    presenter.confirmReceipt(userId, orderId);

                                }
                            }).show();
                }
                break;
            case R.id.text_copy://复制快递单号
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The tracking number is copied as returned, and the toast appears only when the
                // clipboard service is available.
                ClipData count = ClipData.newPlainText("Label", orderData.getTrackNo());
                if (StringUtils.isNotNull(cm)) {
                    cm.setPrimaryClip(count);
                    ToastUtils.getInstance().showToast(OrderDetailActivity.this, getResources().getString(R.string.copy_success));
                }
                break;
            case R.id.right_text:
                // Opens the Ntalker chat with an empty goodsId and a fixed settingId, so the chat
                // is not tied to this order's goods.
                ChatParamsBody paramsBody = new ChatParamsBody();
                paramsBody.goodsId = "";
                paramsBody.settingId = "YOUR_NTALKER_SETTING_ID";
                Ntalker.getInstance().startChat(this, paramsBody);
                break;
            case R.id.left_image:
                finish();
                break;
        }
    }

    @Override
    public void onConfirmReceiptSuccess(BaseBean baseBean) {
        // On success the progress is not hidden here; the detail reload that follows hides it in
        // showOrderDetail.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, baseBean.getCode())) {
            ToastUtils.getInstance().showToast(this, "确认收货成功");
            presenter.getOrderDetail(userId, orderId);
        } else {
            hideProgress();
            ToastUtils.getInstance().showToast(this, AppConstants.REQUEST_FAILED_MSG);
        }
    }

    @Override
    public void showError(String errorInfo) {
        hideProgress();
        // A missing network is checked first, so a debug build offline still shows the plain
        // network message rather than the error dialog.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConstants.NETWORK_ERROR_MSG);
        } else if (AppConstants.DEBUG) {
            new DebugErrorDialog(this, "失败原因", errorInfo).show();
        } else {
            ToastUtils.getInstance().showToast(this, AppConstants.REQUEST_FAILED_MSG);
        }
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    public static void start(Context context, String orderId, int returnType) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        // "returnType" is put on the intent, but initData reads only "orderId".
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }
}
