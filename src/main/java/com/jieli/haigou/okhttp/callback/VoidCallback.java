/*
 * Callback with empty, argument-free success and error hooks.
 */
package com.jieli.haigou.okhttp.callback;

/**
 * VoidCallback 回调
 */

public abstract class VoidCallback {

    public void onSuccess() {

    }

    public void onError() {

    }
}
