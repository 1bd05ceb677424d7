package com.jieli.haigou.components.event;

/**
 * 订单信息有变化，确认订单页重新加载。
 */
public class OrderDetailRefreshEvent {
}
