package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;

/**
 * 没有请求的页面（淘宝认证）。
 */
public interface EmptyPresenterContract<T> extends BaseContract.Presenter<T> {
}
