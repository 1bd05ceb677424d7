package com.jieli.haigou.okhttp.callback;

/**
 * 默认无返回结果回调
 */

public abstract class DefaultVoidCallback extends VoidCallback {
}
