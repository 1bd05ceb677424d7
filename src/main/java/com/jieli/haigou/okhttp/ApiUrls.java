/*
 * Holds every server address the request helpers use. When the class loads, it picks a base URL,
 * either a fixed online host or one saved in AppPrefs, and builds each endpoint constant by
 * appending a path to it. Choosing the base URL reads AppPrefs through
 * BaseApplication.getInstance(), so the application instance has to exist before this class is
 * first touched.
 */
package com.jieli.haigou.okhttp;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.NumberParser;

public class ApiUrls {
    /**
     * Read once during static initialization; it decides which host baseUrl and h5BaseUrl use.
     */
    public static boolean useOnlineUrl = AppPrefs.isChangeOnline(BaseApplication.getInstance());
    /**
     * The saved base URL is used unless NumberParser.isEmptyString reports it empty, in which case
     * the fixed address is used. The saved value is read twice.
     */
    public static String fallbackBaseUrl = NumberParser.isEmptyString(AppPrefs.getBaseUrl(BaseApplication.getInstance())) ? "http://203.0.113.6:8081" : AppPrefs.getBaseUrl(BaseApplication.getInstance());
    /**
     * Static fields initialize top to bottom, so useOnlineUrl and fallbackBaseUrl must stay
     * declared above this line or they would still be false and null here.
     */
    public static String baseUrl = useOnlineUrl ? "https://api.shop.example" : fallbackBaseUrl;
    /**
     * When the online host is not used, web pages and API calls share the same fallback base.
     */
    public static String h5BaseUrl = useOnlineUrl ? "https://web.shop.example" : fallbackBaseUrl;

    /**
     * Each final URL is concatenated once, at class init, from the baseUrl of that moment. Because
     * baseUrl is not a compile-time constant, assigning it later leaves these values unchanged.
     */
    public final static String bannerInfoUrl = baseUrl + "/s1/banner/bannerInfoNew";
    public final static String addressListUrl = baseUrl + "/s1/address/queryAddressList";
    public final static String updateAddressStatusUrl = baseUrl + "/s9/address/updateStatus";
    public final static String confirmOrderInfoUrl = baseUrl + "/s9/order/confirmOrderInfo";
    public final static String goodsSearchUrl = baseUrl + "/s9/goods/search";
    public final static String searchInfoListUrl = baseUrl + "/s1/searchInfo/searchInfoList";
    public final static String searchPvTotalUrl = baseUrl + "/s1/searchInfo/searchPVTotal";
    public final static String orderListUrl = baseUrl + "/s2/order/orderList";
    public final static String soldForCashUrl = baseUrl + "/s5/order/soldForCash";
    public final static String reimbursement4EleUrl = baseUrl + "/s2/order/reimbursement4Ele";
    public final static String cancelReimbursementUrl = baseUrl + "/s2/order/cancelReimbursement";
    public final static String cancelPayUrl = baseUrl + "/s2/withhold/cancelPay";
    public final static String confirmPayUrl = baseUrl + "/s2/withhold/confirmPay";
    public final static String cancelOrderUrl = baseUrl + "/s2/order/cancelOrder";

    /**
     * The s9 cancel endpoint sits beside the s2 one above; ApiRequests calls each through a
     * separate method.
     */
    public final static String cancelOrderV9Url = baseUrl + "/s9/order/cancelOrder";
    public final static String confirmReceiptUrl = baseUrl + "/s9/order/confirmRecev";
    public final static String cancelDirectSellOrderUrl = baseUrl + "/s2/directSellOrder/cancelOrder";
    public final static String findDefaultBankCardUrl = baseUrl + "/s1/bankCard/findDefaultNew";
    public final static String confirmDirectSellReceiptUrl = baseUrl + "/s2/directSellOrder/confirmRecev";
    public final static String goodsKindsUrl = baseUrl + "/s1/base/goods/kinds";

    /**
     * queryOrderList uses this s9 list, not orderListUrl.
     */
    public final static String orderListV9Url = baseUrl + "/s9/order/orderList";
    public final static String orderDetailUrl = baseUrl + "/s9/order/orderDetail";
    public final static String trackInfoUrl = baseUrl + "/s9/order/queryTrackInfo";
    public final static String queryAfterSaleUrl = baseUrl + "/s9/afterSale/queryAfterSale";
    public final static String queryAfterSaleRecordUrl = baseUrl + "/s9/afterSale/queryAfterSaleRecord";
    public final static String applyAfterSaleUrl = baseUrl + "/s9/afterSale/apply";
    public final static String goodsDetailUrl = baseUrl + "/s9/goods/detail";
    public final static String checkSaleUrl = baseUrl + "/s9/vertify/checkSale";
    public final static String goodsSpecListUrl = baseUrl + "/s9/goods/specList";
    public final static String checkSkuStateUrl = baseUrl + "/s9/vertify/checkSkuState";
    public final static String queryLinkedAddressUrl = baseUrl + "/s9/address/queryLinkedAddress";
    public final static String saveAddressUrl = baseUrl + "/s9/address/save";
    public final static String navigationUrl = baseUrl + "/s9/base/navigation";
    public final static String queryStatusCountUrl = baseUrl + "/s9/order/queryStatusCount";
    public final static String guessLikeGoodsUrl = baseUrl + "/s9/base/guessLikeGoods";
    public final static String  specialUrl= baseUrl + "/s9/base/special";
    public final static String saveNavigationFlowUrl = baseUrl + "/s9/base/saveNavigationFlow";
    public final static String saveSpecialFlowUrl = baseUrl + "/s9/base/saveSpecialFlow";
    public final static String propagandaUrl = baseUrl + "/s9/base/propaganda";
    public final static String savePropagandaFlowUrl = baseUrl + "/s9/base/savePropagandaFlow";
}
