/*
 * Implementers receive only an error text and a loading-end call.
 */
package com.jieli.haigou.ui.contract;

/**
 * 没有请求的页面（淘宝认证）。
 */
public interface EmptyView {
    void showError(String msg);

    void hideLoading();
}
