package com.jieli.haigou.okhttp.callback;

/**
 * OkCallback 回调
 */
public abstract class OkCallback {

    /**
     * @param response 成功返回的 String 结果
     */
    public void onSuccess(String response, int enqueueId) {

    }

    /**
     * @param exception 请求抛出的异常
     */
    public void onError(Exception exception, int enqueueId) {

    }
}
