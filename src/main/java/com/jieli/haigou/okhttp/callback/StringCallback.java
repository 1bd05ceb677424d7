/*
 * Callback that requires subclasses to implement onSuccess.
 */
package com.jieli.haigou.okhttp.callback;

/**
 * StringCallback 回调
 */
public abstract class StringCallback extends OkCallback {

    @Override
    public abstract void onSuccess(String response, int enqueueId);
}
