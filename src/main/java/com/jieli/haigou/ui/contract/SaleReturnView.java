/*
 * Return screen callbacks: an error text and a hook for wiring listeners.
 */
package com.jieli.haigou.ui.contract;

/**
 * 退货页面
 */
public interface SaleReturnView {
    void showError(String msg);

    void initListeners();
}
