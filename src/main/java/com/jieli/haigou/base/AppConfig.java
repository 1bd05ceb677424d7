/*
 * Holds the API and H5 base addresses plus shared result codes, page size and error messages. Both
 * addresses are chosen once, when the class loads. A saved address replaces the production one
 * only if the application instance exists and the online switch is off. isAppPage checks a page's
 * host against those two hosts and a fixed domain list.
 */
package com.jieli.haigou.base;

import android.net.Uri;
import android.text.TextUtils;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.util.AppPrefs;

import java.util.Locale;

/**
 * 接口地址与公共配置。
 */
public class AppConfig {

    public static boolean debug = false;

    /**
     * 正式环境地址；切换到测试环境（AppPrefs.isChangeOnline 为 false）时用保存的地址。
     */
    private static final String onlineUrl = "https://api.shop.example";
    private static final String onlineH5Url = "https://web.shop.example";

    public static String baseUrl = withSlash(currentUrl(onlineUrl));
    public static String s4BaseUrl = currentUrl(onlineH5Url);

    public static String appName = "haigou";
    public static String appKey = "YOUR_APP_KEY";

    /**
     * 接口成功返回的结果码
     */
    public static String successCode = "000000";
    /**
     * 代扣支付：已支付、需输入验证码确认、支付失败、处理中、超出限额
     */
    public static String paySuccessCode = "200000";
    public static String needVerifyCode = "200001";
    public static String payFailedCode = "200002";
    public static String payProcessingCode = "200003";
    public static String payRetryCode = "200004";

    public static String pageSize = "10";

    public static String networkUnavailableMsg = "网络不可用，请检查网络设置";
    public static String serverBusyMsg = "服务器繁忙，请稍后再试";

    public enum PayType {
        PAY_COMMON
    }

    private static String currentUrl(String online) {
        BaseApplication app = BaseApplication.getInstance();
        // Before the application instance exists, or when the saved address is empty, the
        // production address is used.
        if (app != null && !AppPrefs.isChangeOnline(app)) {
            String url = AppPrefs.getBaseUrl(app);
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return online;
    }

    /**
     * 本应用网页所在的域名。只有这些网页和当前接口、H5 地址所在的主机上的网页能调用网页里的 JSG、wx 接口，并收到用户 id。
     */
    private static final String[] appDomains = {"shop.example", "mall.example"};

    public static boolean isAppPage(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (host.equalsIgnoreCase(Uri.parse(baseUrl).getHost()) || host.equalsIgnoreCase(Uri.parse(s4BaseUrl).getHost())) {
            return true;
        }
        for (String domain : appDomains) {
            // Matches the domain itself or any subdomain. The leading dot keeps a host such as
            // 'xshop.example' from matching 'shop.example'.
            if (host.equalsIgnoreCase(domain) || host.toLowerCase(Locale.ROOT).endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
