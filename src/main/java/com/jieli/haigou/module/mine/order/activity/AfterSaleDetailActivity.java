/*
 * Shows the after-sale (return) detail for one order and lets the user submit a return request
 * when the order has no after-sale status yet. initData reads the stored user id and the orderId
 * extra, then loadDetail fetches the detail. A success response with data goes to showDetail,
 * which fills the goods, receiver and address views, keeps the receiver and region fields for
 * later submission, and picks the status panel. submitApply sends those kept fields and reloads
 * the detail on success. Network errors only go to CrashReport and leave the screen unchanged.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.network.api.ApiClient;
import com.jieli.haigou.okhttp.bean.AfterSaleDetailModel;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ClickUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * 售后详情页面
 */
public class AfterSaleDetailActivity extends BaseActivity {


    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.tv_logistcs_detal_title)
    TextView tvLogistcsDetalTitle;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_aftersale_name)
    TextView tvAftersaleName;
    @BindView(R.id.tv_aftersale_phone)
    TextView tvAftersalePhone;
    @BindView(R.id.tv_aftersale_address)
    TextView tvAftersaleAddress;
    @BindView(R.id.tv_aftersale_address_detail)
    TextView tvAftersaleAddressDetail;
    @BindView(R.id.b_aftersale_doing)
    Button bAftersaleDoing;
    @BindView(R.id.ll_after_sale_state)
    LinearLayout llAfterSaleContainer;
    @BindView(R.id.tv_after_sale_state)
    TextView tvAfterSaleState;
    /**
     * 提示消息
     */
    @BindView(R.id.tv_after_sale_tips)
    TextView tvAfterSaleTips;
    @BindView(R.id.ll_orderno_container)
    LinearLayout llOrderNoContainer;
    @BindView(R.id.ll_order_no)
    LinearLayout orderNoContainer;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    /**
     * 退款金额容器
     */
    @BindView(R.id.rl_refund_amount_container)
    RelativeLayout rlRefundAmountContainer;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.rl_after_sale_record)
    RelativeLayout rlAfterSaleRecordContainer;
    /**
     * The fields below are filled by showDetail and read by submitApply, so a submission can only
     * happen after a detail has been shown.
     */
    Context context;
    private String userId;
    String orderId;
    AfterSaleDetailModel.DataBean afterSaleData;
    String goodsId;
    String receiveUserName;
    String receivePhone;
    /**
     * Each region JSON string holds a one-entry object mapping region name to code, e.g. province
     * "P" with code "11" becomes {"P":"11"}.
     */
    String provinceJson;
    String addressItem;
    String cityJson;
    String countyJson;
    String townJson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aftetsale_detail;
    }

    /**
     * Returns true; onDestroy pairs this by unregistering the activity from the default EventBus.
     */
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds a component with an ActivityModule for this instance and injects it; the supplied
        // appComponent is not used.
        ComponentBuilder.builder()
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Left empty because this screen makes its API calls directly rather than through a presenter.
     */
    @Override
    public void attachPresenter() {

    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("退货申请");
    }

    @Override
    public void initData() {
        // userId stays null when no user is stored, and that null is then passed to both API
        // calls.
        context = this;
        UserData userBean = AppPrefs.getUser(this);
        if (userBean != null) {
            userId = userBean.getId();
        }
        // Set by start(); if the activity is launched another way without the extra, orderId is
        // null.
        orderId = getIntent().getStringExtra("orderId");
        loadDetail();
    }

    /**
     * Launches the detail screen for an order, putting orderId under the key that initData reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, AfterSaleDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image})
    public void onViewClicked(View view) {
        // Clicks that ClickUtils.isValidClick rejects for this id are ignored, so a fast second
        // tap on the back image does nothing.
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            default:
                break;
        }
    }


    private void loadDetail() {
        // The request runs on the io scheduler and delivers on the main thread, which showDetail
        // needs because it touches views; the subscription goes into the base class's
        // subscriptions.
        subscriptions.add(ApiClient.getInstance().getAfterSaleDetail(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only reported to CrashReport; no message is shown
                        // and the views keep their previous content.
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The stream is typed Object, so this cast assumes getAfterSaleDetail
                        // emits AfterSaleDetailModel; any other type throws ClassCastException
                        // here.
                        onDataLoaded((AfterSaleDetailModel) o);
                    }

                    public void onDataLoaded(AfterSaleDetailModel detail) {
                        // Views are filled only when the response code equals SUCCESS_CODE and
                        // data is present; otherwise the layout stays as inflated.
                        if (detail != null && AppConstants.SUCCESS_CODE.equals(detail.getCode())) {
                            afterSaleData = detail.getData();
                            if (afterSaleData != null) {
                                showDetail();

                            }
                        }
                    }
                }));
    }

    /**
     * 展示售后详情数据
     */
    private void showDetail() {
        tvLogistcsDetalTitle.setText("订单号:" +
                "   " + afterSaleData.getOrderId());
        tvOrderNo.setText(afterSaleData.getOrderId());
        Glide.with(this)
                .load(afterSaleData.getGoodsImage())
                .into(ivGoods);
        tvGoodsName.setText(afterSaleData.getGoodsTitle());
        tvGuige.setText("规格：" + afterSaleData.getGoodsSpec());
        tvMoney.setText("¥" + afterSaleData.getGoodsPrice());
        goodsId = afterSaleData.getGoodsId();
        receiveUserName = afterSaleData.getReceiveUserName();
        tvAftersaleName.setText(receiveUserName);
        receivePhone = afterSaleData.getReceivePhone();
        if (receivePhone != null) {
            // The phone is reformatted with AppUtils.insertSeparator using 3, 4 and a space; a
            // null phone leaves the view untouched.
            String formatPhone = AppUtils.insertSeparator(receivePhone, 3, 4, ' ');
            tvAftersalePhone.setText(formatPhone);
        }
        String province = afterSaleData.getProvince();
        String provinceCode = afterSaleData.getProvinceCode();
        // Each region map holds a single name-to-code pair; the province map gets an explicit
        // capacity of 16, while the others use the default.
        Map<String, String> params = new HashMap<>(16);
        params.put(province, provinceCode);
        provinceJson = com.alibaba.fastjson.JSON.toJSONString(params);
        String city = afterSaleData.getCity();
        String cityCode = afterSaleData.getCityCode();
        Map<String, String> paramsCity = new HashMap<>();
        paramsCity.put(city, cityCode);
        cityJson = com.alibaba.fastjson.JSON.toJSONString(paramsCity);
        String county = afterSaleData.getCounty();
        String countyCode = afterSaleData.getCountyCode();
        Map<String, String> paramsCounty = new HashMap<>();
        paramsCounty.put(county, countyCode);
        countyJson = com.alibaba.fastjson.JSON.toJSONString(paramsCounty);
        String town = afterSaleData.getTown();
        String townCode = afterSaleData.getTownCode();
        Map<String, String> paramsTown = new HashMap<>();
        paramsTown.put(town, townCode);
        townJson = com.alibaba.fastjson.JSON.toJSONString(paramsTown);
        // Empty or null parts are skipped rather than printed, e.g. province "A", city "", county
        // "C", town null gives "AC".
        String address = (TextUtils.isEmpty(province) ? "" : province) + (TextUtils.isEmpty(city) ? "" : city) + (TextUtils.isEmpty(county) ? "" : county) + (TextUtils.isEmpty(town) ? "" : town);
        tvAftersaleAddress.setText(address);
        addressItem = afterSaleData.getAddressItem();
        tvAftersaleAddressDetail.setText(addressItem);

        final String status = afterSaleData.getStatus();
        // The button starts disabled and grey; only an empty status below re-enables it and turns
        // it red.
        bAftersaleDoing.setEnabled(false);
        bAftersaleDoing.setBackgroundResource(R.color.base_button_grey);
        String returnFontString = afterSaleData.getReturnFontString();
        // A null tip is replaced by "" so the tips view never shows the text "null".
        if (TextUtils.isEmpty(returnFontString)) {
            returnFontString = "";
        }
        // An empty status means no after-sale request exists yet, so only the submit button is
        // offered. A non-empty status outside 1 to 5 leaves the button disabled and grey, with its
        // layout visibility.
        if (TextUtils.isEmpty(status)) {
            bAftersaleDoing.setEnabled(true);
            bAftersaleDoing.setBackgroundResource(R.color.base_red_product);
            bAftersaleDoing.setText("提交申请");
            bAftersaleDoing.setVisibility(View.VISIBLE);
        } else if ("1".equals(status) || "2".equals(status)) {
            tvAfterSaleState.setText("售后处理中");
            tvAfterSaleTips.setText(returnFontString);
            showAfterSaleViews();
        } else if ("3".equals(status)) {
            tvAfterSaleState.setText("售后失败");
            tvAfterSaleTips.setText(returnFontString);
            showAfterSaleViews();
        } else if ("4".equals(status)) {
            tvAfterSaleState.setText("退款中");
            tvAfterSaleTips.setText(returnFontString);
            showAfterSaleViews();
        } else if ("5".equals(status)) {
            tvAfterSaleState.setText("已退款");
            tvAfterSaleTips.setText(returnFontString);
            showAfterSaleViews();
            rlRefundAmountContainer.setVisibility(View.VISIBLE);
            // A null refund amount becomes "" so the view shows "¥" rather than "¥null".
            if (afterSaleData.getReturnMoney() == null) {
                afterSaleData.setReturnMoney("");
            }
            tvRefundAmount.setText("¥" + afterSaleData.getReturnMoney());
        }

        // status is captured as final, so this listener keeps the value from this render;
        // showDetail replaces the listener on every reload.
        bAftersaleDoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isValidClick(R.id.b_aftersale_doing)) {
                    return;
                }
                // Submitting is allowed only for an empty status, which matches the button being
                // enabled only in that case.
                if (TextUtils.isEmpty(status)) {
                    submitApply();
                }
            }
        });

        rlAfterSaleRecordContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isValidClick(R.id.rl_after_sale_record)) {
                    return;
                }
                // Passes the status and the four time strings, which AfterSaleRecordActivity uses
                // to build its timeline rows.
                Intent intent = new Intent(AfterSaleDetailActivity.this, AfterSaleRecordActivity.class);
                intent.putExtra("orderId", afterSaleData.getOrderId());
                intent.putExtra("status", afterSaleData.getStatus());
                intent.putExtra("applyTime", afterSaleData.getApplyTimeString());
                intent.putExtra("failTime", afterSaleData.getFailTimeString());
                intent.putExtra("returnGoodTime", afterSaleData.getReturnGoodTimeString());
                intent.putExtra("returnMoneyTime", afterSaleData.getReturnMoneyTimeString());
                startActivity(intent);
            }
        });
    }

    /**
     * Used for every non-empty status from 1 to 5: it hides the submit button and order-number
     * block and shows the state, order-number line and record entry.
     */
    private void showAfterSaleViews() {
        llOrderNoContainer.setVisibility(View.GONE);
        orderNoContainer.setVisibility(View.VISIBLE);
        llAfterSaleContainer.setVisibility(View.VISIBLE);
        rlAfterSaleRecordContainer.setVisibility(View.VISIBLE);
        bAftersaleDoing.setVisibility(View.GONE);
    }

    /**
     * 提交售后申请
     */
    private void submitApply() {
        // Sends the receiver and region fields stored by showDetail; if they were never set, they
        // go out as null.
        ApiClient.getInstance().submitAfterSale(userId, orderId, goodsId, receiveUserName, receivePhone, addressItem, provinceJson, cityJson, countyJson, townJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        onSubmitResult((BaseBean) o);
                    }

                    public void onSubmitResult(BaseBean result) {
                        // On success the detail is fetched again, so the screen then reflects
                        // whatever status the server returns.
                        if (result != null && AppConstants.SUCCESS_CODE.equals(result.getCode())) {
                            loadDetail();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus after the base class's own teardown.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
