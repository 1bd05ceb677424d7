/*
 * Dagger injector for ZhiShowOrderActivity that uses a Provider of OrderPresenter. The Provider
 * given to create is kept for the injector's whole life and passed with each activity to
 * ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui2.presenter.OrderPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZhiShowOrderActivity_MembersInjector implements MembersInjector<ZhiShowOrderActivity> {
    private final Provider<OrderPresenter> presenterProvider;

    public ZhiShowOrderActivity_MembersInjector(Provider<OrderPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ZhiShowOrderActivity> create(Provider<OrderPresenter> presenterProvider) {
        return new ZhiShowOrderActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ZhiShowOrderActivity instance) {
        // A null activity stops here with NullPointerException, so the shared injector never
        // receives null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityPresenterInjector.inject(instance, presenterProvider);
    }
}
