package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;

/**
 * 邀请好友页面，没有请求。
 */
public interface ShareMyContract<T> extends BaseContract.Presenter<T> {
}
