package com.jieli.haigou.sdk.risk;

/**
 * 白骑士
 */

public class RiskConfig {

    /**
     * 启用白骑士
     * true 启用
     * false 禁用
     */
    public static boolean enabled;
}
