/*
 * Gathers AppConfig's debug flag, result codes and messages under constant names and adds a few
 * literal codes of its own.
 */
package com.jieli.haigou.constant;

import com.jieli.haigou.base.AppConfig;

/**
 * 接口结果码与提示语（数值与 AppConfig 相同）。
 */
public class AppConstants {

    /**
     * 开发模式：请求失败时弹出原因
     */
    public static final boolean DEBUG = AppConfig.debug;

    /**
     * All codes here are Strings, so they must be compared with equals, not ==.
     */
    public static final String SUCCESS_CODE = AppConfig.successCode;

    /**
     * Message texts come as configured in AppConfig; nothing is built here.
     */
    public static final String NETWORK_ERROR_MSG = AppConfig.networkUnavailableMsg;
    public static final String REQUEST_FAILED_MSG = AppConfig.serverBusyMsg;

    /**
     * 代扣支付：已支付、需输入验证码确认、支付失败、处理中、需重新输入
     */
    public static final String PAY_SUCCESS_CODE = AppConfig.paySuccessCode;
    public static final String NEED_VERIFY_CODE = AppConfig.needVerifyCode;
    public static final String PAY_FAILED_CODE = AppConfig.payFailedCode;
    public static final String PAY_PROCESSING_CODE = AppConfig.payProcessingCode;
    public static final String PAY_RETRY_CODE = AppConfig.payRetryCode;

    /**
     * 白条购买：额度不够、不满足白条资格
     */
    public static final String CODE_QUOTA_NOT_ENOUGH = "300001";
    /**
     * Kept as string literals, e.g. "300002", matching the String type of BaseBean's code.
     */
    public static final String CODE_NOT_QUALIFIED = "300002";

    /**
     * 可借款状态
     */
    public static final String LOAN_STATE_AVAILABLE = "1";

    /**
     * 白条订单类型（商品详情的下单类型）
     */
    public static final String ORDER_TYPE_WHITE = "0";
}
