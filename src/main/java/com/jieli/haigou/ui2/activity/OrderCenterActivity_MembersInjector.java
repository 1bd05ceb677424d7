/*
 * Dagger members injector for OrderCenterActivity, whose presenter source is a Provider of
 * OrderCashPresenter. The Provider is final and fixed at construction, and every injectMembers
 * call reuses it through ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui2.presenter.OrderCashPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderCenterActivity_MembersInjector implements MembersInjector<OrderCenterActivity> {
    private final Provider<OrderCashPresenter> presenterProvider;

    public OrderCenterActivity_MembersInjector(Provider<OrderCashPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderCenterActivity> create(Provider<OrderCashPresenter> presenterProvider) {
        return new OrderCenterActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderCenterActivity instance) {
        // A null target throws NullPointerException with a fixed message instead of reaching the
        // shared injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityPresenterInjector.inject(instance, presenterProvider);
    }
}
