/*
 * Builds the parameters for each shop backend call and passes them to JsonParser.request, together
 * with a URL from ApiUrls and the caller's OkCallback. Every method takes the same path: create a
 * new TreeMap, fill it from the arguments (often with the id read from UserData), then make
 * exactly one request call. Nothing is kept between calls. The methods differ in how they treat a
 * missing user: some send the literal "nouserid", others send whatever id they got. Several also
 * leave out optional keys whose value is null or empty.
 */
package com.jieli.haigou.okhttp;

import android.text.TextUtils;

import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.callback.OkCallback;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.AppUtils;

import java.util.TreeMap;

/**
 * Has only static methods and no fields, so callers never create an instance and no call depends
 * on an earlier one.
 */
public class ApiRequests {

    /**
     * 首页广告位接口
     *
     * @param position 位置
     */
    public static void queryBannerInfo(String position, UserData userData, OkCallback callback) {
        // TreeMap keeps its entries sorted by key, so the order of the put calls below does not
        // change the map's iteration order.
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        // TextUtils.isEmpty is true for both null and "". A null UserData and a user whose id is
        // null or empty therefore both end up sending "nouserid".
        if (TextUtils.isEmpty(userId))
            userId = "nouserid";
        // packageId comes from the running process name at call time, not from an argument.
        String packageId = AppUtils.getCurrentProcessName();
        // Every banner request sends type "1"; only position, which the caller supplies, varies
        // the slot that is asked for.
        paramValues.put("type", "1");
        paramValues.put("packageId", packageId);
        paramValues.put("userId", userId);
        paramValues.put("position", position);

        JsonParser.request(ApiUrls.bannerInfoUrl, paramValues, callback);
    }

    /**
     * 变卖
     */
    public static void soldForCash(UserData userData, String orderId, String cardId, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        // There is no "nouserid" fallback here. With a null UserData, userId stays "" and is still
        // sent.
        paramValues.put("userId", userId);
        paramValues.put("orderId", orderId);
        paramValues.put("cardId", cardId);

        JsonParser.request(ApiUrls.soldForCashUrl, paramValues, callback);
    }

    /**
     * 代发放请求接口
     */
    public static void requestReimbursement(UserData userData, String bankCardId, String orderId, String amount, String paid, OkCallback callback) {

        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        // Several arguments go out under other key names: bankCardId as cardId, amount as
        // hasAlsoAmount and paid as type. chnlFlag is always "0".
        paramValues.put("userId", userId);
        paramValues.put("cardId", bankCardId);
        paramValues.put("hasAlsoAmount", amount);
        paramValues.put("orderId", orderId);
        paramValues.put("chnlFlag", "0");
        paramValues.put("type", paid);

        JsonParser.request(ApiUrls.reimbursement4EleUrl, paramValues, callback);
    }

    //取消支付
    public static void cancelPay(String reimId, OkCallback callback) {
        // Sends only reimId; no user id goes with this request.
        TreeMap<String, String> paramValues = new TreeMap<>();
        paramValues.put("reimId", reimId);
        JsonParser.request(ApiUrls.cancelPayUrl, paramValues, callback);
    }

    //确认支付
    public static void confirmPay(String reimId, String payChannel, String validateCode, OkCallback callback) {
        // All three values are sent as given, with no empty checks, so a null validateCode is put
        // into the map as a null value.
        TreeMap<String, String> paramValues = new TreeMap<>();
        paramValues.put("reimId", reimId);
        paramValues.put("payChannel", payChannel);
        paramValues.put("validateCode", validateCode);
        JsonParser.request(ApiUrls.confirmPayUrl, paramValues, callback);
    }

    //取消代还请求
    public static void cancelReimbursement(UserData userData, String reimId, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        paramValues.put("userId", userId);
        paramValues.put("reimId", reimId);
        JsonParser.request(ApiUrls.cancelReimbursementUrl, paramValues, callback);
    }

    //取消订单
    public static void cancelOrder(UserData userData, String orderId, OkCallback callback) {
        // Takes the same parameters as cancelOrderV9 but posts to cancelOrderUrl instead of
        // cancelOrderV9Url, which is a different path in ApiUrls.
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        paramValues.put("userId", userId);
        paramValues.put("orderId", orderId);
        JsonParser.request(ApiUrls.cancelOrderUrl, paramValues, callback);
    }

    //取消订单
    public static void cancelOrderV9(UserData userData, String orderId, OkCallback callback) {
        // Same body as cancelOrder; only the target URL differs.
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        paramValues.put("userId", userId);
        paramValues.put("orderId", orderId);
        JsonParser.request(ApiUrls.cancelOrderV9Url, paramValues, callback);
    }
    //确认收货
    public static void confirmReceipt(UserData userData, String orderId, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        paramValues.put("userId", userId);
        paramValues.put("orderId", orderId);
        JsonParser.request(ApiUrls.confirmReceiptUrl, paramValues, callback);
    }

    //获取默认银行卡
    public static void findDefaultBankCard(UserData userData, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        paramValues.put("userId", userId);
        // userId is the only parameter, so the server has just the user to go on when picking the
        // card.
        JsonParser.request(ApiUrls.findDefaultBankCardUrl, paramValues, callback);
    }

    //订单列表
    public static void queryOrderList(UserData userData, String appOrderListType, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        // The list is requested from orderListV9Url, not from ApiUrls.orderListUrl.
        paramValues.put("userId", userId);
        paramValues.put("appOrderListType", appOrderListType);
        JsonParser.request(ApiUrls.orderListV9Url, paramValues, callback);
    }

    //订单详情
    public static void queryOrderDetail(UserData userData, String orderId, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        paramValues.put("userId", userId);
        paramValues.put("orderId", orderId);
        JsonParser.request(ApiUrls.orderDetailUrl, paramValues, callback);
    }

    //物流详情
    public static void queryTrackInfo(String orderId, OkCallback callback) {
        // Only orderId is sent; no user id is added for tracking lookups.
        TreeMap<String, String> paramValues = new TreeMap<>();
        paramValues.put("orderId", orderId);
        JsonParser.request(ApiUrls.trackInfoUrl, paramValues, callback);
    }

    //售后详情
    public static void queryAfterSale(UserData userData, String orderId, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        paramValues.put("userId", userId);
        paramValues.put("orderId", orderId);
        JsonParser.request(ApiUrls.queryAfterSaleUrl, paramValues, callback);
    }

    //售后申请
    public static void applyAfterSale(UserData userData, String orderId, String productId, String nickName, String phone, String addressItem, String province, String city, String county, String town, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        // All ten values are put in unconditionally, empty ones included. This differs from
        // saveAddress, which drops an empty town.
        paramValues.put("userId", userId);
        paramValues.put("orderId", orderId);
        paramValues.put("productId", productId);
        paramValues.put("nickName", nickName);
        paramValues.put("phone", phone);
        paramValues.put("addressItem", addressItem);
        paramValues.put("province", province);
        paramValues.put("city", city);
        paramValues.put("county", county);
        paramValues.put("town", town);
        JsonParser.request(ApiUrls.applyAfterSaleUrl, paramValues, callback);
    }

    /**
     * 获取各状态订单数量
     */
    public static void queryStatusCount(UserData userData, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        // Same fallback as queryBannerInfo: a missing or empty id becomes "nouserid".
        if (TextUtils.isEmpty(userId))
            userId = "nouserid";
        paramValues.put("userId", userId);

        JsonParser.request(ApiUrls.queryStatusCountUrl, paramValues, callback);
    }

    /**
     * 发现接口
     */
    public static void queryNavigation(UserData userData, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        if (TextUtils.isEmpty(userId))
            userId = "nouserid";
        // Like queryStatusCount, the only parameter is the user id, with the "nouserid" fallback.
        paramValues.put("userId", userId);

        JsonParser.request(ApiUrls.navigationUrl, paramValues, callback);
    }

    /**
     * 点击发现接口
     */
    public static void saveNavigationFlow(UserData userData, String navId, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        if (TextUtils.isEmpty(userId))
            userId = "nouserid";
        // Records a navigation click under the user id, or under "nouserid" when there is no user.
        paramValues.put("userId", userId);
        paramValues.put("navId", navId);

        JsonParser.request(ApiUrls.saveNavigationFlowUrl, paramValues, callback);
    }

    /**
     * 猜你喜欢
     */
    public static void guessLikeGoods( String pageNo, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        // Page size is fixed at "6" here, while searchGoods uses AppConfig.pageSize.
        paramValues.put("pageSize", "6");
        paramValues.put("pageNo", pageNo);

        JsonParser.request(ApiUrls.guessLikeGoodsUrl, paramValues, callback);
    }

    /**
     * 特别推荐列表
     */
    public static void querySpecial( OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        // The map stays empty, so the request goes out with no parameters.
        JsonParser.request(ApiUrls.specialUrl, paramValues, callback);
    }

    /**
     * 推荐点击
     */
    public static void saveSpecialFlow(UserData userData,String specialId, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        if (TextUtils.isEmpty(userId))
            userId = "nouserid";
        // Uses the same fallback as saveNavigationFlow, paired with the clicked specialId.
        paramValues.put("userId", userId);
        paramValues.put("specialId", specialId);
        JsonParser.request(ApiUrls.saveSpecialFlowUrl, paramValues, callback);
    }


    /**
     * 商品详情
     */
    public static void queryGoodsDetail(String goodsId,UserData userData, String delayPayStatus, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        String userId = "";
        if (userData != null)
            userId = userData.getId();
        if (TextUtils.isEmpty(userId))
            userId = "nouserid";
        // goodsId and delayPayStatus are sent as given; only userId gets the fallback.
        paramValues.put("goodsId", goodsId);
        paramValues.put("delayPayStatus", delayPayStatus);
        paramValues.put("userId", userId);
        JsonParser.request(ApiUrls.goodsDetailUrl, paramValues, callback);
    }

    /**
     * 规格详情
     */
    public static void queryGoodsSpecList(String goodsId,UserData userData, String delayPayStatus,String addressId, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        paramValues.put("goodsId", goodsId);
        // This fallback only checks for a null UserData. A non-null user's id is passed as is,
        // even when it is empty, unlike the isEmpty check in queryGoodsDetail.
        paramValues.put("userId", userData != null ? userData.getId():"nouserid");
        paramValues.put("delayPayStatus", delayPayStatus);
        // addressId is sent only when it is non-empty; otherwise the key is absent, not empty.
        if(!TextUtils.isEmpty(addressId)){
            paramValues.put("addressId", addressId);
        }
        JsonParser.request(ApiUrls.goodsSpecListUrl, paramValues, callback);
    }

    /**
     * 规格校验
     */
    public static void checkSkuState(String skuId,String province, String city, String county, String town,OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        paramValues.put("skuId", skuId);
        paramValues.put("province", province);
        paramValues.put("city", city);
        paramValues.put("county", county);
        // province, city and county are always sent, while town is added only when non-empty.
        if(!TextUtils.isEmpty(town)){
            paramValues.put("town", town);
        }

        JsonParser.request(ApiUrls.checkSkuStateUrl, paramValues, callback);
    }



    /**
     * 查询联动地址
     */
    public static void queryLinkedAddress(String parentCode, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        // Without a parentCode the map stays empty and the request carries no parameters.
        if (!TextUtils.isEmpty(parentCode)){
            paramValues.put("parentCode", parentCode);
        }
        JsonParser.request(ApiUrls.queryLinkedAddressUrl, paramValues, callback);
    }

    /**
     * 保存地址
     */
    public static void saveAddress(String userId, String province, String city, String county, String town, String addressItem,
                                   String nickName, String defaultStatus, String phone, String longitude, String latitude, String id, OkCallback callback) {
        // Unlike most methods here, this one takes the user id as a plain string, so no fallback
        // is applied.
        TreeMap<String, String> paramValues = new TreeMap<>();
        paramValues.put("userId", userId);
        paramValues.put("province", province);
        paramValues.put("city", city);
        paramValues.put("county", county);
        if (!TextUtils.isEmpty(town)){
            paramValues.put("town", town);
        }

        // id is left out entirely when it is null or empty.
        if (!TextUtils.isEmpty(id)){
            paramValues.put("id", id);
        }

        paramValues.put("addressItem", addressItem);
        // The defaultStatus argument goes out under the key "status".
        paramValues.put("status", defaultStatus);
        paramValues.put("phone", phone);
        // longitude and latitude are checked separately, so one can be sent without the other.
        if (!TextUtils.isEmpty(longitude)){
            paramValues.put("longitude", longitude);
        }
        if (!TextUtils.isEmpty(latitude)){
            paramValues.put("latitude", latitude);
        }
        paramValues.put("nickName", nickName);
        JsonParser.request(ApiUrls.saveAddressUrl, paramValues, callback);
    }

    // 设置默认地址
    public static void updateAddressStatus(UserData userData, String addressId, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();

        String userId = "";
        if (userData != null) {
            userId = userData.getId();
        }
        // Same fallback as the other address and navigation calls: a missing or empty id becomes
        // "nouserid".
        if (TextUtils.isEmpty(userId)) {
            userId = "nouserid";
        }
        paramValues.put("userId", userId);
        paramValues.put("addressId", addressId);

        JsonParser.request(ApiUrls.updateAddressStatusUrl, paramValues, callback);
    }

    // 确认订单信息
    public static void confirmOrderInfo(String userId, String skuId, String configId, String addressId,
                                        OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        paramValues.put("userId", userId);
        // skuId is sent under the key "specId", and configId below is sent under
        // "delayPayConfigId".
        paramValues.put("specId", skuId);
        if (!TextUtils.isEmpty(configId)) {
            paramValues.put("delayPayConfigId", configId);
        }

        // Like configId, addressId is added only when non-empty, so an order can be confirmed
        // without either key.
        if (!TextUtils.isEmpty(addressId)) {
            paramValues.put("addressId", addressId);
        }

        JsonParser.request(ApiUrls.confirmOrderInfoUrl, paramValues, callback);
    }

    // 商品搜索
    public static void searchGoods(String pageNumber, String goodsName, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        // appType is always "1". packageId and appVersion are read from AppUtils on each call, not
        // passed in.
        paramValues.put("appType", "1");
        paramValues.put("pageNo", pageNumber);
        paramValues.put("pageSize", AppConfig.pageSize);
        paramValues.put("packageId", AppUtils.getCurrentProcessName());
        paramValues.put("appVersion", AppUtils.getVersionName());

        // With no goodsName the search is sent without a goodsTitle key.
        if (!TextUtils.isEmpty(goodsName)) {
            paramValues.put("goodsTitle", goodsName);
        }

        JsonParser.request(ApiUrls.goodsSearchUrl, paramValues, callback);
    }

    /**
     * 获取搜索列表
     */
    public static void querySearchInfoList(String type, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        // type is passed through unchecked, so a null type is put in as a null value.
        paramValues.put("type", type);
        JsonParser.request(ApiUrls.searchInfoListUrl, paramValues, callback);
    }

    /**
     * 查询搜索数量
     */
    public static void querySearchPvTotal(String title, OkCallback callback) {
        TreeMap<String, String> paramValues = new TreeMap<>();
        // title is sent as given, with no empty check.
        paramValues.put("title", title);
        JsonParser.request(ApiUrls.searchPvTotalUrl, paramValues, callback);
    }
}
