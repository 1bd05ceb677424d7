/*
 * Forms page URLs by appending fixed paths to AppConfig.s4BaseUrl, once, when the class is
 * initialized.
 */
package com.jieli.haigou.constant;

import com.jieli.haigou.base.AppConfig;

/**
 * H5 页面地址：协议与支付失败说明。
 */
public class UrlConstants {

    /**
     * Each path begins with '/', so a base ending in '/' would produce a double slash.
     */
    public static final String USER_AGREEMENT_URL = AppConfig.s4BaseUrl + "/protocol/regis";
    public static final String AUTHORIZATION_AGREEMENT_URL = AppConfig.s4BaseUrl + "/protocol/informationAuthorization";
    public static final String BORROW_AGREEMENT_URL = AppConfig.s4BaseUrl + "/protocol/borrow";
    public static final String WITHHOLD_AGREEMENT_URL = AppConfig.s4BaseUrl + "/protocol/withhold";
    public static final String PAY_FAIL_URL = AppConfig.s4BaseUrl + "/protocol/payFail";
}
