/*
 * The launch ad screen gets only an error text and the end of loading.
 */
package com.jieli.haigou.ui.contract.advert;

/**
 * 启动广告页。
 */
public interface AdView {
    void showError(String msg);

    void hideLoading();
}
