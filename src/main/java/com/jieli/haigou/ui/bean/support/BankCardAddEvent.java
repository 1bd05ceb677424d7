package com.jieli.haigou.ui.bean.support;

/**
 * 银行卡添加
 */

public class BankCardAddEvent {
}
