package com.jieli.haigou.ui.contract.bankcard;

import com.jieli.haigou.ui.contract.BankCardUnbindContract;

/**
 * 解绑银行卡页面使用的名字，内容见 BankCardUnbindContract.BankCardUnView。
 */
public interface BankCardUnView extends BankCardUnbindContract.BankCardUnView {
}
