/*
 * Two callbacks: a message text to show, and a signal that the request has completed.
 */
package com.jieli.haigou.ui.contract;

/**
 * 只显示请求提示和结束的页面。
 */
public interface LoadingView {
    void onMessage(String message);

    void onRequestCompleted();
}
