/*
 * Shows one order's after-sale request and lets the user submit it when none exists yet. initData
 * reads the order id from the Intent and calls ApiRequests.queryAfterSale, and a successful reply
 * is stored in detailData and drawn by showDetail. showDetail also keeps the goods id, receiver
 * name and phone, address detail and four one-entry region JSON strings in fields, because
 * submitAfterSale sends exactly those fields. With no status the button is red and submits;
 * statuses 1 to 5 hide the button and show the state panel and a link to AfterSaleRecordActivity.
 * A successful submission requests the detail again, so the screen is redrawn from the server's
 * new state.
 */
package com.jieli.haigou.ui2.activity.order;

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

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.CommonActivity;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.base.TitleBar;
import com.jieli.haigou.okhttp.bean.AfterSaleDetailModel;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import common.feteing.commonutils.bannner.listener.ViewClickListener;

import java.util.HashMap;
import java.util.Map;

public class AfterSaleDetailActivity extends CommonActivity {

    /**
     * These are assigned in showDetail and read by submitAfterSale, which is reachable only
     * through the button listener that showDetail installs, so they are assigned from a reply
     * before any submission.
     */
    Context context;
    String orderId;
    String goodsId;
    String receiverName;
    String receivePhone;
    /**
     * Each holds a JSON object with a single entry that maps a region name to its code, e.g.
     * province name to province code, and is sent unchanged by submitAfterSale.
     */
    String provinceJson, cityJson, countyJson, townJson;
    String addressDetail;

    /**
     * Logged-in user read from AppPrefs in initViews and passed to both the query and the submit
     * request.
     */
    private UserData userData;

    /**
     * 是否使用沉浸式状态栏
     * @return boolean
     */
    @Override
    protected boolean useImmersionBar(){
        return true;
    }

    @Override
    protected boolean isStatusBarTinted(){
        return true;
    }


    /**
     * Holds the last successful detail reply; the record-link listener reads this field when
     * clicked, so a later refresh changes what the record screen receives.
     */
    AfterSaleDetailModel.DataBean detailData;//售后信息
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_logistcs_detal_title)
    TextView tvLogistcsDetalTitle;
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
    LinearLayout llAfterSaleContainer;//售后处理容器
    @BindView(R.id.tv_after_sale_state)
    TextView tvAfterSaleState;
    @BindView(R.id.tv_after_sale_tips)
    TextView tvAfterSaleTips;
    @BindView(R.id.ll_orderno_container)
    LinearLayout llOrderNoContainer;
    @BindView(R.id.ll_order_no)
    LinearLayout orderNoContainer;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.rl_refund_amount_container)
    RelativeLayout rlRefundAmountContainer;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.rl_after_sale_record)
    RelativeLayout rlAfterSaleRecordContainer;



    /**
     * The order number goes under the "orderId" extra, which is the key initData and initListeners
     * read.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, AfterSaleDetailActivity.class);
        intent.putExtra("orderId", orderNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aftetsale_detail;
    }

    @Override
    public void initViews() {
        context = this;
        userData = AppPrefs.getUser(this);
        setStatusBarMode(1);//修改状态栏
        TitleBar.getInstance().show(this, "退货申请");

    }

    /**
     * Only a parsed response whose code equals AppConfig.successCode and that carries data reaches
     * showDetail, and only while the screen is open. Anything else leaves the screen as it was.
     */
    private void requestAfterSaleDetail() {
        ApiRequests.queryAfterSale(userData, orderId, new StringCallback() {
            @Override
            public void onSuccess(String result, int id) {
                AfterSaleDetailModel afterSaleDetailModel = JsonParser.parse(result, AfterSaleDetailModel.class);
                if (afterSaleDetailModel != null && !isDestroyed()) {
                    if (AppConfig.successCode.equals(afterSaleDetailModel.getCode())) {
                        detailData = afterSaleDetailModel.getData();
                        if (detailData != null) {
                            showDetail();
                        }
                    }
                }
            }
        });

    }

    private void showDetail() {
        // The order id is shown twice: with a label in the header text and on its own in
        // tvOrderNo.
        tvLogistcsDetalTitle.setText("订单号:   " + detailData.getOrderId());
        tvOrderNo.setText(detailData.getOrderId());
        Glide.with(this).load(detailData.getGoodsImage()).into(ivGoods);//商品图片
        tvGoodsName.setText(detailData.getGoodsTitle());//商品名称
        tvGuige.setText("规格：" + detailData.getGoodsSpec());//商品规格
        tvMoney.setText("￥" + detailData.getGoodsPrice());//商品价格

        goodsId = detailData.getGoodsId();
        receiverName = detailData.getReceiveUserName();
        tvAftersaleName.setText(receiverName);
        receivePhone = detailData.getReceivePhone();
        // Only a non-null phone is formatted, with insertSeparator given 3, 4 and a space; when it
        // is null, the phone view keeps whatever text it already had.
        if (receivePhone != null) {
            String phone = AppUtils.insertSeparator(receivePhone, 3, 4, ' ');
            tvAftersalePhone.setText(phone);
        }

        // Each region level is packed into its own one-entry HashMap and serialized with fastjson,
        // so the four strings line up one to one with the region parameters of applyAfterSale.
        String province, provinceCode, city, cityCode, county, countyCode, town, townCode;
        province = detailData.getProvince();
        provinceCode = detailData.getProvinceCode();
        Map<String, String> mapProvince = new HashMap<>();
        mapProvince.put(province, provinceCode);
        provinceJson = com.alibaba.fastjson.JSON.toJSONString(mapProvince);//省
        city = detailData.getCity();
        cityCode = detailData.getCityCode();
        Map<String, String> mapCity = new HashMap<>();
        mapCity.put(city, cityCode);
        cityJson = com.alibaba.fastjson.JSON.toJSONString(mapCity);//市
        county = detailData.getCounty();
        countyCode = detailData.getCountyCode();
        Map<String, String> mapCounty = new HashMap<>();
        mapCounty.put(county, countyCode);
        countyJson = com.alibaba.fastjson.JSON.toJSONString(mapCounty);//区
        town = detailData.getTown();
        townCode = detailData.getTownCode();
        Map<String, String> mapTown = new HashMap<>();
        mapTown.put(town, townCode);
        townJson = com.alibaba.fastjson.JSON.toJSONString(mapTown);//乡镇
        // Null or empty parts are dropped and the rest are joined with no separator; with only a
        // province and a city present, the text is those two names run together.
        String wholeAddress = (TextUtils.isEmpty(province) ? "" : province)
                + (TextUtils.isEmpty(city) ? "" : city)
                + (TextUtils.isEmpty(county) ? "" : county)
                + (TextUtils.isEmpty(town) ? "" : town);
        tvAftersaleAddress.setText(wholeAddress);//收货地址

        addressDetail = detailData.getAddressItem();
        tvAftersaleAddressDetail.setText(addressDetail);
        final String status = detailData.getStatus();
        //按钮状态基本都是灰色的
        bAftersaleDoing.setEnabled(false);
        bAftersaleDoing.setBackgroundResource(R.color.base_button_grey);
        // Normalized to an empty string; it is shown only in the status 1 to 5 branches.
        String tipString = detailData.getReturnFontString();
        if (TextUtils.isEmpty(tipString)) {
            tipString = "";
        }
        if (TextUtils.isEmpty(status)) {//申请售后，按钮红色可用
            bAftersaleDoing.setEnabled(true);
            bAftersaleDoing.setBackgroundResource(R.color.base_red_product);
            bAftersaleDoing.setText("提交申请");
            bAftersaleDoing.setVisibility(View.VISIBLE);
        } else if ("1".equals(status)  || "2".equals(status)) {//售后处理中
            tvAfterSaleState.setText("售后处理中");
            tvAfterSaleTips.setText(tipString);
            updateStatusViews();
        } else if ("3".equals(status)) {//售后失败
            tvAfterSaleState.setText("售后失败");
            tvAfterSaleTips.setText(tipString);
            updateStatusViews();
        } else if ("4".equals(status)) {//退款中
            tvAfterSaleState.setText("退款中");
            tvAfterSaleTips.setText(tipString);
            updateStatusViews();
        } else if ("5".equals(status)) {//已退款
            tvAfterSaleState.setText("已退款");
            tvAfterSaleTips.setText(tipString);
            updateStatusViews();
            // Only status 5 reveals the refund row. A null amount is replaced in detailData by "",
            // so the row reads "￥" rather than "￥null".
            rlRefundAmountContainer.setVisibility(View.VISIBLE);
            if (detailData.getReturnMoney() == null) {
                detailData.setReturnMoney("");
            }
            tvRefundAmount.setText("￥" + detailData.getReturnMoney());
        }
        // The listener captures the status seen at display time and submits only when that status
        // was empty; in every other case the button has also been disabled above.
        bAftersaleDoing.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (TextUtils.isEmpty(status)) {
                    submitAfterSale();
                }
            }
        });

        // Passes the order id, the status and four time strings as extras; AfterSaleRecordActivity
        // reads these same keys to build its timeline.
        rlAfterSaleRecordContainer.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                //售后记录
                Intent intent = new Intent(AfterSaleDetailActivity.this, AfterSaleRecordActivity.class);
                intent.putExtra("orderId", detailData.getOrderId());//订单号
                intent.putExtra("status", detailData.getStatus());//状态码
                intent.putExtra("applyTime", detailData.getApplyTimeString());//申请时间
                intent.putExtra("failTime", detailData.getFailTimeString());//失败时间
                intent.putExtra("returnGoodTime", detailData.getReturnGoodTimeString());//退货时间
                intent.putExtra("returnMoneyTime", detailData.getReturnMoneyTimeString());//退款时间
                startActivity(intent);
            }
        });
    }

    /**
     * Switches the layout from apply mode to status mode. Statuses 1 to 5 each call it after
     * setting their own state text, and status 5 then adds the refund row.
     */
    private void updateStatusViews() {
        llOrderNoContainer.setVisibility(View.GONE);
        orderNoContainer.setVisibility(View.VISIBLE);
        llAfterSaleContainer.setVisibility(View.VISIBLE);
        rlAfterSaleRecordContainer.setVisibility(View.VISIBLE);
        bAftersaleDoing.setVisibility(View.GONE);
    }

    /**
     * Sends the values captured by showDetail. Only a reply with the success code leads to
     * anything visible, a fresh detail query; a null parse or any other code leaves the screen
     * unchanged, with no message.
     */
    private void submitAfterSale() {
        ApiRequests.applyAfterSale(userData, orderId, goodsId, receiverName, receivePhone, addressDetail, provinceJson, cityJson, countyJson, townJson, new StringCallback() {
            @Override
            public void onSuccess(String result, int id) {
                BaseBean baseBean = JsonParser.parse(result, BaseBean.class);
                if (baseBean != null) {
                    if (AppConfig.successCode.equals(baseBean.getCode())) {
                        requestAfterSaleDetail();
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initListeners() {
        // Reads the same extra that initData reads, so both assignments yield the same value.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        // CommonActivity runs initData before initListeners, so the order id is read here first.
        orderId = getIntent().getStringExtra("orderId");
        // This is the only first request for the detail; later requests come only from a
        // successful submission.
        requestAfterSaleDetail();
    }


}
