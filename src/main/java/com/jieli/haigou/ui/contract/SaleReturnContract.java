package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;

/**
 * 退货页面，没有请求。
 */
public interface SaleReturnContract<T> extends BaseContract.Presenter<T> {
}
