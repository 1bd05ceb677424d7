package com.jieli.haigou.config;

/**
 * 进程内的全局状态。
 */
public class GlobalState {

    /**
     * 首页申请的权限是否已全部授予
     */
    public static boolean permissionsGranted;
}
