package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;

/**
 * 全部分类页面，没有请求。
 */
public interface ClassifyPresenter<T> extends BaseContract.Presenter<T> {
}
