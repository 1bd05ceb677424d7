/*
 * Presenter for the quota coupon screen; receiving and removing coupons work by list position
 * rather than by coupon id.
 */
package com.jieli.haigou.ui.contract.tie;

import com.jieli.haigou.base.BaseContract;

/**
 * 提额券：列表、领取、用户状态、认证开关。
 */
public interface TieContract<T> extends BaseContract.Presenter<T> {
    void loadUserStatic(String userId);

    void loadCoupons(String userId, String type);

    /**
     * position indexes the presenter-held list that TieView receives whole, so view and presenter
     * must keep the same order.
     */
    void receiveCoupon(String userId, int position);

    void removeCoupon(int position);

    void loadAuthControl(String userId);
}
