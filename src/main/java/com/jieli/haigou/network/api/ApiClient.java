/*
 * Wraps every backend call as a deferred RxJava Observable: each public method names a path and a
 * reply type, then hands post alternating form keys and values. When subscribed, post drops null
 * values, signs the rest with a fresh compact timestamp through AppUtils.signRequest, posts the
 * form to AppConfig.baseUrl plus the path, and parses the body with Gson. Helper methods supply
 * the process name, the channel value, two-decimal money strings and the saved user's id. One
 * lazily created instance holds the shared OkHttpClient and Gson, so callers go through
 * getInstance.
 */
package com.jieli.haigou.network.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.network.bean.BindBankData;
import com.jieli.haigou.network.bean.BorrowData;
import com.jieli.haigou.ui2.bean.BouncedInfo;
import com.jieli.haigou.network.bean.MyBillData;
import com.jieli.haigou.network.bean.OrderData;
import com.jieli.haigou.network.bean.OrderDetailBorrowData;
import com.jieli.haigou.network.bean.OrderDetailData;
import com.jieli.haigou.network.bean.OrderListBorrowData;
import com.jieli.haigou.network.bean.OrderListData;
import com.jieli.haigou.network.bean.PayResultData;
import com.jieli.haigou.network.bean.RepaymentHistoryData;
import com.jieli.haigou.network.bean.SpecListData;
import com.jieli.haigou.network.bean.SubmitOrderData;
import com.jieli.haigou.network.bean.SupportBankData;
import com.jieli.haigou.network.bean.UserAmountData;
import com.jieli.haigou.network.bean.UserStaticData;
import com.jieli.haigou.network.bean.WhiteAddOrderData;
import com.jieli.haigou.network.bean.WhiteBuyGoodsData;
import com.jieli.haigou.network.bean.WhiteConfirmOrderData;
import com.jieli.haigou.network.bean.WhiteSubmitOrderData;
import com.jieli.haigou.ui.bean.ChannelSelect;
import com.jieli.haigou.ui.bean.FwsHttpParames;
import com.jieli.haigou.ui2.bean.DataType;
import com.jieli.haigou.util.DateUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.Updata;
import com.jieli.haigou.ui2.bean.FindDiscountInfo;
import com.jieli.haigou.base.bean.BaseModel;
import java.util.List;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.okhttp.bean.HomeActivityModel;
import com.jieli.haigou.okhttp.bean.HomeGuessLikeModel;
import com.jieli.haigou.okhttp.bean.HomeSpecialModel;
import com.jieli.haigou.ui.bean.Msg;
import com.jieli.haigou.okhttp.bean.OrderDetailModel;
import com.jieli.haigou.okhttp.bean.AfterSaleDetailModel;
import com.jieli.haigou.okhttp.bean.ShopOrderModel;
import com.jieli.haigou.ui2.bean.GoodDetailBean;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui2.bean.OrderIdInfo;

/**
 * 接口客户端：与 HaigouApi 用同一后台、同样的签名（signature、time、encryptKey），
 * 每个方法返回一个尚未执行的 Observable，订阅时发出请求并把 JSON 解析成对应的实体。
 */
public class ApiClient {
    // 接口调用所需的应用密钥
    private static final String encryptKey = "YOUR_APP_KEY";

    /**
     * Set on the first getInstance call and kept for the life of the process, so all callers share
     * one OkHttpClient, with its connection pool, and one Gson.
     */
    private static ApiClient instance;

    /**
     * Connect and read each give up after 20 seconds; the resulting IOException is thrown from
     * execute inside post and reaches the subscriber's onError.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * One Gson serves every reply; Gson is thread-safe, so parallel requests can share it.
     */
    private final Gson gson = new Gson();

    /**
     * Synchronized so that two threads calling this first at the same moment still get a single
     * instance; after that it returns the stored one.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * 以表单提交 keyValues（键、值交替，值为 null 的不发送也不签名），回复解析为 type。
     */
    private <T> Observable<T> post(String path, Type type, String... keyValues) {
        // fromCallable does nothing until subscription and reruns the whole block for each
        // subscriber, so subscribing twice posts twice with different times. Any exception inside,
        // such as the IOException below or a Gson parse error, is delivered to onError rather than
        // thrown to the caller.
        return Observable.fromCallable(() -> {
            FwsHttpParames params = new FwsHttpParames();
            FormBody.Builder form = new FormBody.Builder();
            // keyValues must alternate key then value and have an even length, since each step
            // reads keyValues[i + 1]; for example ("userId", "7", "type", "1") gives two pairs.
            for (int i = 0; i < keyValues.length; i += 2) {
                // A null value keeps the pair out of both params and the form, so the signature
                // covers exactly the sent fields. saveAddress and borrowRepay map empty strings to
                // null to use this, because an empty string is still sent.
                if (keyValues[i + 1] != null) {
                    params.put(keyValues[i], keyValues[i + 1]);
                    form.add(keyValues[i], keyValues[i + 1]);
                }
            }
            // One time string is both signed and sent, so the time field always matches the one
            // given to signRequest.
            String time = DateUtil.formatCompact(new Date());
            // These three fields are added after the loop: signRequest receives the caller's pairs
            // plus time, while encryptKey is only sent and never passed to the signer.
            form.add("signature", AppUtils.signRequest(params, time)).add("time", time).add("encryptKey", encryptKey);
            // The path is appended to AppConfig.baseUrl by plain concatenation with no separator
            // inserted, and the form body makes this a POST.
            Request request = new Request.Builder().url(AppConfig.baseUrl + path).post(form.build()).build();
            // execute blocks the subscribing thread, so callers need a background scheduler,
            // because Android rejects network calls on the main thread. Try-with-resources closes
            // the response on every exit, including the throw below.
            try (Response response = client.newCall(request).execute()) {
                // A status outside 200 to 299, or a null body, becomes an IOException naming the
                // code and path, so error pages never reach Gson.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " " + path);
                }
                // string() reads the whole body into memory. The parsed object is returned as T
                // without a check, so the type argument must describe the T that the calling
                // method declares.
                return gson.fromJson(response.body().string(), type);
            }
        });
    }

    /**
     * Sends the current process name wherever a method fills packageId or packageid.
     */
    private static String packageId() {
        return AppUtils.getCurrentProcessName();
    }

    /**
     * Looks up the channel entry through AppUtils.getMetaData with the application context;
     * checkUpdate and getChannelSelect send it as channelType.
     */
    private static String channel() {
        return AppUtils.getMetaData(BaseApplication.getInstance(), "UMENG_CHANNEL");
    }

    // ---- 启动、首页 ----

    public Observable<BaseModel<BouncedInfo>> getBouncedInfo(String userId) {
        // A TypeToken subclass keeps the full generic type BaseModel<BouncedInfo> at run time,
        // which a class literal cannot, and the other BaseModel calls below do the same. The type
        // field is fixed at "1".
        return post("s1/getBouncedInfo", new TypeToken<BaseModel<BouncedInfo>>() {
        }.getType(), "userId", userId, "type", "1", "packageId", packageId());
    }

    /**
     * 记录用户点开了一条弹框广告
     */
    public Observable<BaseModel<String>> reportAdClick(String adId, String userId) {
        // adId is sent under the key bouncedId.
        return post("s1/saveBouncedFlow", new TypeToken<BaseModel<String>>() {
        }.getType(), "bouncedId", adId, "userId", userId);
    }

    /**
     * 优惠券弹框：三类券各自已弹过的券 id 不再返回
     */
    public Observable<BaseModel<List<FindDiscountInfo>>> getPopupDiscounts(String userId, String fixedVoucherId, String tempVoucherId, String couponId) {
        // Any of the three ids may be null, and then that key is left out of the request entirely.
        return post("s1/findPopupDiscounts", new TypeToken<BaseModel<List<FindDiscountInfo>>>() {
        }.getType(), "userId", userId, "fixedVoucherId", fixedVoucherId, "tempVoucherId", tempVoucherId, "couponId", couponId);
    }

    public Observable<BaseModel<List<DataType>>> getDataTypes(String dataType) {
        return post("s1/getDataTypes", new TypeToken<BaseModel<List<DataType>>>() {
        }.getType(), "dataType", dataType);
    }

    public Observable<Updata> checkUpdate() {
        // Updata is parsed directly rather than inside BaseModel; clientType is always "android",
        // and the package and channel come from the helpers.
        return post("s1/checkAppUpdate", Updata.class, "clientType", "android", "packageId", packageId(), "channelType", channel());
    }

    /**
     * 取消一笔未完成的还款（变卖代扣）
     */
    public Observable<BaseBean> cancelReimbursement(String userId, String reimId) {
        return post("s1/cancelReimbursement", BaseBean.class, "userId", userId, "reimId", reimId);
    }

    /**
     * 首页轮播图
     */
    public Observable<Banner> getBanner(String userId) {
        // The type "1" and the process name are fixed, so only userId changes between calls.
        return post("s1/getBannerInfo", Banner.class, "type", "1", "packageId", packageId(), "userId", userId);
    }

    /**
     * 首页活动区
     */
    public Observable<HomeActivityModel> getActivityData(String userId) {
        return post("s9/base/navigation", HomeActivityModel.class, "userId", userId);
    }

    public Observable<HomeSpecialModel> getSpecialData(String userId) {
        return post("s9/base/special", HomeSpecialModel.class, "userId", userId);
    }

    /**
     * 猜你喜欢，pageNo 从 1 开始
     */
    public Observable<HomeGuessLikeModel> getGuessLike(String pageNo) {
        // pageSize comes from AppConfig, so every page has the same size; pageNo stays text, for
        // example "2" for the second page.
        return post("s9/base/guessLikeGoods", HomeGuessLikeModel.class, "pageSize", AppConfig.pageSize, "pageNo", pageNo);
    }

    public Observable<UserAmountData> getUserAmount(String userId) {
        return post("s1/queryLendAmount", UserAmountData.class, "userId", userId);
    }

    public Observable<UserStaticData> getUserStatic(String userId) {
        return post("s1/getUserStatistics", UserStaticData.class, "userId", userId);
    }

    // ---- 消息 ----

    /**
     * 活动消息，pageNo 从 1 开始
     */
    public Observable<Msg> getActiveList(String pageNo) {
        // No userId is sent, so the list depends only on package and page; the package key is
        // written packageid here.
        return post("s1/queryMsgList", Msg.class, "packageid", packageId(), "pageNo", pageNo, "pageSize", AppConfig.pageSize);
    }

    /**
     * 记一次活动消息的点击
     */
    public Observable<BaseBean> reportActiveClick(String userId, String msgId) {
        // msgId goes out under the plain key id.
        return post("s1/updateMessage", BaseBean.class, "userId", userId, "id", msgId);
    }

    // ---- 收货地址 ----

    public Observable<Address> getAddressList(String userId) {
        return post("s1/getAddressList", Address.class, "userId", userId);
    }

    public Observable<BaseBean> setDefaultAddress(String userId, String addressId) {
        return post("s9/address/updateStatus", BaseBean.class, "userId", userId, "addressId", addressId);
    }

    public Observable<BaseBean> deleteAddress(String addressId, String userId) {
        return post("s1/deleteAddress", BaseBean.class, "addressId", addressId, "userId", userId);
    }

    /**
     * 新增（addressId 为空）或修改地址。省市区街道为 {"名称":"编码"}，town 可为空；status "2" 为默认地址。
     * postalCode、remarks 后台不收。
     */
    public Observable<BaseBean> saveAddress(String userId, String province, String city, String county, String town,
                                            String addressItem, String nickName, String status, String phone,
                                            String postalCode, String remarks, String addressId) {
        // Empty town and addressId turn into null and drop out. With addressId "" no id field is
        // sent, which is the add case, while "15" sends id=15 for an edit. postalCode and remarks
        // never enter keyValues.
        return post("s9/address/save", BaseBean.class, "userId", userId, "province", province, "city", city,
                "county", county, "town", TextUtils.isEmpty(town) ? null : town,
                "id", TextUtils.isEmpty(addressId) ? null : addressId, "addressItem", addressItem,
                "status", status, "phone", phone, "nickName", nickName);
    }

    // ---- 银行卡 ----

    public Observable<BankCardListData> getBankCardList(String userId) {
        return post("s1/findBankCards", BankCardListData.class, "userId", userId);
    }

    public Observable<BaseBean> unbindBankCard(String bankCardId) {
        // Only the card id is sent; no userId goes with it.
        return post("s1/unbindBankCard", BaseBean.class, "id", bankCardId);
    }

    public Observable<ChannelSelect> getChannelSelect() {
        // Sends just the channel value, with no user, as channelType.
        return post("s1/getChannelSelect", ChannelSelect.class, "channelType", channel());
    }

    /**
     * 卡号所属银行的名称（data）
     */
    public Observable<BaseModel<String>> queryBankName(String cardNumber, String userId) {
        return post("s1/queryBankName", new TypeToken<BaseModel<String>>() {
        }.getType(), "cardNumber", cardNumber, "userId", userId);
    }

    /**
     * 从银行卡照片（Base64）识别卡号（data）
     */
    public Observable<BaseModel<String>> recognizeBankCard(String userId, String imageBase64) {
        // The whole Base64 image is one form field, so it also goes into params and is handed to
        // signRequest with the other pairs.
        return post("s1/recognizeBankCard", new TypeToken<BaseModel<String>>() {
        }.getType(), "userId", userId, "image", imageBase64);
    }

    /**
     * 给银行卡预留手机号发绑卡验证码
     */
    public Observable<BaseBean> sendBindCode(String userId, String cardNumber) {
        return post("s1/sendBindCardCode", BaseBean.class, "userId", userId, "cardNumber", cardNumber);
    }

    public Observable<BindBankData> bindBankCard(String userId, String cardNumber, String code) {
        // code is the verification code that sendBindCode asks to be sent for the same cardNumber.
        return post("s1/bindBankCard", BindBankData.class, "userId", userId, "cardNumber", cardNumber, "code", code);
    }

    public Observable<SupportBankData> getSupportBanks() {
        // There are no caller pairs: params is empty when signed, and the form holds only
        // signature, time and encryptKey.
        return post("s1/querySupportBanks", SupportBankData.class);
    }

    // ---- 商品、下单、商城订单 ----

    /**
     * type "2" 为普通购买（不分期）
     */
    public Observable<GoodDetailBean> getGoodsDetail(String userId, String goodsId, String type) {
        // type is sent under the key delayPayStatus.
        return post("s9/goods/detail", GoodDetailBean.class, "goodsId", goodsId, "delayPayStatus", type, "userId", userId);
    }

    /**
     * 商品详情的图文（HTML，data）
     */
    public Observable<BaseModel<String>> getGoodsContent(String goodsId) {
        return post("s1/getGoodsDescription", new TypeToken<BaseModel<String>>() {
        }.getType(), "goodsId", goodsId);
    }

    public Observable<BaseModel<SpecListData>> getSpecList(String userId, String goodsId, int type) {
        // The int type becomes text through String.valueOf, for example 2 becomes "2", and is sent
        // as delayPayStatus, like getGoodsDetail's type.
        return post("s9/goods/specList", new TypeToken<BaseModel<SpecListData>>() {
        }.getType(), "goodsId", goodsId, "userId", userId, "delayPayStatus", String.valueOf(type));
    }

    /**
     * 确认订单信息。couponId 为延期付款配置，空为不延期。
     */
    public Observable<OrderData> getConfirmOrder(String userId, String specId, String couponId, String addressId) {
        // couponId is sent under delayPayConfigId; a null couponId or addressId leaves that key
        // out.
        return post("s9/order/confirmOrderInfo", OrderData.class, "userId", userId, "specId", specId,
                "delayPayConfigId", couponId, "addressId", addressId);
    }

    /**
     * 商城下单，参数依次为确认订单页的：用户、商品、规格、地址、延期状态、借款金额、分期数、优惠券、
     * 优惠金额、延期服务费、实际还款金额、运费、延期配置
     */
    public Observable<BaseModel<OrderIdInfo>> addOrder(String userId, String goodsId, String specId, String addressId,
                                                       String delayPayStatus, String borrowingAmount, String applyNper,
                                                       String discountId, String preferentialAmount, String delayServiceAmount,
                                                       String actualReimAmount, String freight, String delayPayConfigId) {
        // Arguments pass straight through under the backend's key names (addressId as
        // userAddressId), and then platform "android" and AppUtils.getVersionName() are added. Any
        // null argument is omitted.
        return post("s1/createOrder", new TypeToken<BaseModel<OrderIdInfo>>() {
        }.getType(), "userId", userId, "goodsId", goodsId, "specId", specId, "userAddressId", addressId,
                "delayPayStatus", delayPayStatus, "borrowingAmount", borrowingAmount, "applyNper", applyNper,
                "discountId", discountId, "preferentialAmount", preferentialAmount, "delayServiceAmount", delayServiceAmount,
                "actualReimAmount", actualReimAmount, "freight", freight, "delayPayConfigId", delayPayConfigId,
                "platform", "android", "version", AppUtils.getVersionName());
    }

    /**
     * 商城订单列表，orderStatus 为订单页的分类
     */
    public Observable<OrderListData> getOrders(String userId, int orderStatus) {
        // orderStatus goes out as text under appOrderListType, for example 3 as "3".
        return post("s9/order/orderList", OrderListData.class, "userId", userId, "appOrderListType", String.valueOf(orderStatus));
    }

    public Observable<ShopOrderModel> getShopOrderDetail(String userId, String orderId) {
        return post("s9/order/orderDetail", ShopOrderModel.class, "userId", userId, "orderId", orderId);
    }

    /**
     * 一笔订单的详情（支付结果轮询）
     */
    public Observable<OrderDetailData> getOrderDetail(String orderId, String userId) {
        return post("s1/getOrderInfo", OrderDetailData.class, "orderId", orderId, "userId", userId);
    }

    public Observable<BaseBean> confirmReceipt(String userId, String orderId) {
        return post("s9/order/confirmRecev", BaseBean.class, "userId", userId, "orderId", orderId);
    }

    public Observable<BaseBean> cancelOrder(String userId, String orderId) {
        return post("s9/order/cancelOrder", BaseBean.class, "userId", userId, "orderId", orderId);
    }

    public Observable<OrderDetailModel> getTrackInfo(String orderId) {
        return post("s9/order/queryTrackInfo", OrderDetailModel.class, "orderId", orderId);
    }

    public Observable<AfterSaleDetailModel> getAfterSaleDetail(String userId, String orderId) {
        return post("s9/afterSale/queryAfterSale", AfterSaleDetailModel.class, "userId", userId, "orderId", orderId);
    }

    /**
     * 申请售后，省市区街道为 {"名称":"编码"}
     */
    public Observable<BaseBean> submitAfterSale(String userId, String orderId, String goodsId, String receiveUserName,
                                                String receivePhone, String addressItem, String province, String city,
                                                String county, String town) {
        return post("s9/afterSale/apply", BaseBean.class, "userId", userId, "orderId", orderId, "productId", goodsId,
                "nickName", receiveUserName, "phone", receivePhone, "addressItem", addressItem, "province", province,
                "city", city, "county", county, "town", town);
    }

    // ---- 还款（代扣） ----

    /**
     * 用银行卡还商城订单；type "1" 为全额
     */
    public Observable<PayResultData> repay(String userId, String bankCardId, String payMoney, String orderId, String type) {
        // bankCardId is sent as cardId and payMoney as hasAlsoAmount, and chnlFlag is fixed at
        // "0". The reply's payChannel and reimId are what confirmPay and cancelPay take next.
        return post("s2/order/reimbursement4Ele", PayResultData.class, "userId", userId, "cardId", bankCardId,
                "hasAlsoAmount", payMoney, "orderId", orderId, "chnlFlag", "0", "type", type);
    }

    /**
     * 用银行卡还白条/借款订单，可同时还两笔（orderIdSecond 可为空）
     */
    public Observable<PayResultData> borrowRepay(String userId, String bankCardId, String payMoney, String orderId,
                                                 String orderIdSecond, String type) {
        // An empty orderIdSecond becomes null and is left out, so ("A1", "") posts orderId=A1
        // alone, while ("A1", "B2") also posts orderIdSecond=B2. payMoney goes as amount.
        return post("s1/borrowRepay", PayResultData.class, "userId", userId, "cardId", bankCardId, "amount", payMoney,
                "orderId", orderId, "orderIdSecond", TextUtils.isEmpty(orderIdSecond) ? null : orderIdSecond, "type", type);
    }

    /**
     * 输入短信验证码确认还款
     */
    public Observable<BaseBean> confirmPay(String reimId, String payChannel, String verifyCode) {
        // verifyCode is sent as validateCode; reimId and payChannel come from the PayResultData
        // returned by repay or borrowRepay.
        return post("s2/withhold/confirmPay", BaseBean.class, "reimId", reimId, "payChannel", payChannel, "validateCode", verifyCode);
    }

    public Observable<BaseBean> cancelPay(String reimId) {
        return post("s2/withhold/cancelPay", BaseBean.class, "reimId", reimId);
    }

    public Observable<RepaymentHistoryData> getRepaymentHistory(String userId, String orderId) {
        return post("s1/queryRepaymentHistory", RepaymentHistoryData.class, "userId", userId, "orderId", orderId);
    }

    // ---- 白条、借款 ----

    /**
     * 白条（type 0）或借款（type 1）订单列表
     */
    public Observable<OrderListBorrowData> getBorrowOrderList(String userId, int type) {
        return post("s1/queryBorrowOrders", OrderListBorrowData.class, "userId", userId, "type", String.valueOf(type));
    }

    public Observable<OrderDetailBorrowData> getBorrowOrderDetail(String orderId) {
        return post("s1/getBorrowOrderDetail", OrderDetailBorrowData.class, "orderId", orderId);
    }

    /**
     * 借款试算
     */
    public Observable<BorrowData> getBorrowInfo(String userId, double amount) {
        // money turns the double into fixed two-decimal text, for example 1500 becomes "1500.00",
        // instead of Double.toString forms like "1500.0" or "1.5E7".
        return post("s1/getBorrowInfo", BorrowData.class, "userId", userId, "amount", money(amount));
    }

    public Observable<SubmitOrderData> submitBorrowOrder(String userId, double amount, String bankCardId) {
        return post("s1/submitBorrowOrder", SubmitOrderData.class, "userId", userId, "amount", money(amount), "cardId", bankCardId);
    }

    public Observable<MyBillData> getMyBill(String userId) {
        return post("s1/queryMyBill", MyBillData.class, "userId", userId);
    }

    /**
     * 白条购买前的校验：额度与未结清的借款
     */
    public Observable<WhiteBuyGoodsData> whiteBuyGoods(String whiteAmount, String price, String goodsId, String specId) {
        // userId comes from the saved login through currentUserId, not from the caller; when no
        // user is saved, the key is dropped and the call still goes out.
        return post("s1/whiteBuyGoods", WhiteBuyGoodsData.class, "userId", currentUserId(), "whiteAmount", whiteAmount,
                "price", price, "goodsId", goodsId, "specId", specId);
    }

    /**
     * 申请白条资格（生成待审核的白条订单）
     */
    public Observable<WhiteAddOrderData> addWhiteOrder(String whiteAmount, String price, String goodsId, String specId) {
        return post("s1/addWhiteOrder", WhiteAddOrderData.class, "userId", currentUserId(), "whiteAmount", whiteAmount,
                "price", price, "goodsId", goodsId, "specId", specId);
    }

    public Observable<WhiteConfirmOrderData> getWhiteConfirmOrder(String goodsId, String specId) {
        return post("s1/whiteConfirmOrder", WhiteConfirmOrderData.class, "userId", currentUserId(), "goodsId", goodsId, "specId", specId);
    }

    public Observable<WhiteSubmitOrderData> submitWhiteOrder(String goodsId, String specId, String addressId, double amount) {
        // amount is formatted by money like the loan calls, and userId again comes from
        // currentUserId.
        return post("s1/submitWhiteOrder", WhiteSubmitOrderData.class, "userId", currentUserId(), "goodsId", goodsId,
                "specId", specId, "addressId", addressId, "amount", money(amount));
    }

    /**
     * Always two decimals with a dot: Locale.US stops a device locale that uses commas from
     * turning 1500 into "1500,00". Rounding is half-up, so 99.999 gives "100.00".
     */
    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * 白条接口不带用户参数的，用当前登录的用户
     */
    private static String currentUserId() {
        // Reads the saved user through AppPrefs with the application context, so no Activity is
        // needed.
        UserData user = AppPrefs.getUser(BaseApplication.getInstance());
        // With no saved user the id is null, which post then omits from the form.
        return user == null ? null : user.getId();
    }
}
