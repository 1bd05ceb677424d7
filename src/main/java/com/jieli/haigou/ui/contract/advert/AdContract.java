/*
 * Records one welcome-page view, keyed by device IMEI and user id.
 */
package com.jieli.haigou.ui.contract.advert;

import com.jieli.haigou.base.BaseContract;

/**
 * 启动广告页：记录一次展示。
 */
public interface AdContract<T> extends BaseContract.Presenter<T> {
    void recordWelcomePv(String imei, String userId);
}
