/*
 * One bound bank card from the card list, adding only a read-only default flag.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.ui.bean.BankCardData;

/**
 * 一张银行卡（同 BankCardData）；isDefault 为 1 是默认卡
 */
public class BankCardBean extends BankCardData {

    private int isDefault;

    public int getIsDefault() {
        return isDefault;
    }
}
