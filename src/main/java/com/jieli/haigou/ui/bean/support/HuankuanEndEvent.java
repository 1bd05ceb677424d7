package com.jieli.haigou.ui.bean.support;

/**
 * 还款结束
 */

public class HuankuanEndEvent {
}
