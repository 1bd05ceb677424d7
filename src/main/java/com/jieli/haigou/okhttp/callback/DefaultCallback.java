package com.jieli.haigou.okhttp.callback;

/**
 * 默认回调
 */

public abstract class DefaultCallback extends OkCallback {

}
