/*
 * Empty alias; implementers must supply every callback of account.AccountView.
 */
package com.jieli.haigou.ui.contract;

/**
 * 注册页面使用的名字，内容见 account.AccountView。
 */
public interface AccountContract {
    interface AccountView extends com.jieli.haigou.ui.contract.account.AccountView {
    }
}
