/*
 * Single-method callback interface, usable as a lambda, invoked to reload.
 */
package com.jieli.haigou.base.callback;

/**
 * 空页面上“重新加载”的回调。
 */
public interface RefreshListener {
    void onRefresh();
}
