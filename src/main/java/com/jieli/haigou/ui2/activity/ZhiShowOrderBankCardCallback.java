/*
 * Receives bank card choices from BankCardSelectPopup on behalf of ZhiShowOrderActivity. onSelect
 * passes the position and the BankCardData unchanged to access$3700, along with the activity fixed
 * at create; each create call yields a new instance.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.ui.bean.BankCardData;
import com.jieli.haigou.ui.dialog.BankCardSelectPopup;

final class ZhiShowOrderBankCardCallback implements BankCardSelectPopup.OnBankCardSelectListener {
    private final ZhiShowOrderActivity activity;

    private ZhiShowOrderBankCardCallback(ZhiShowOrderActivity activity) {
        this.activity = activity;
    }

    public static BankCardSelectPopup.OnBankCardSelectListener create(ZhiShowOrderActivity activity) {
        return new ZhiShowOrderBankCardCallback(activity);
    }

    @Override
    public void onSelect(int position, BankCardData data) {
        ZhiShowOrderActivity.access$3700(this.activity, position, data);
    }
}
