/*
 * Wraps one BankCard in a public field that the constructor sets.
 */
package com.jieli.haigou.ui.bean.support;

import com.jieli.haigou.ui.bean.BankCard;

/**
 * 我的银行卡数据
 */

public class BankCardEvent {
    public BankCard bankCard;

    public BankCardEvent(BankCard bankCard) {
        this.bankCard = bankCard;
    }
}
