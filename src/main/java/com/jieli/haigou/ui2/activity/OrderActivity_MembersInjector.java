/*
 * Injects an OrderActivity for Dagger with a Provider of OrderConfirmPresenter. The static create
 * factory and the public constructor build the same injector, and injectMembers passes the
 * activity and the Provider on to ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui2.presenter.OrderConfirmPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
    private final Provider<OrderConfirmPresenter> presenterProvider;

    public OrderActivity_MembersInjector(Provider<OrderConfirmPresenter> presenterProvider) {
        // Checked only when assertions are turned on; without them a null Provider is accepted.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderActivity> create(Provider<OrderConfirmPresenter> presenterProvider) {
        return new OrderActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityPresenterInjector.inject(instance, presenterProvider);
    }
}
