/*
 * Builds OrderPresenter instances for Dagger. Each get call constructs a new presenter around a
 * HaigouApi taken from the provider, then runs the members injector on it before returning it.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public   final   class OrderPresenter_Factory implements dagger.internal.Factory {
    private final dagger.MembersInjector<OrderPresenter> memberInjector;
    private final javax.inject.Provider<HaigouApi> apiServiceProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public OrderPresenter_Factory(dagger.MembersInjector<OrderPresenter> memberInjector,
                                     javax.inject.Provider<HaigouApi> apiServiceProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored unchecked.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public OrderPresenter newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(memberInjector, new OrderPresenter(apiServiceProvider.get()));
    }

    /**
     * Static entry point that only wraps the two arguments in a new factory.
     */
    public static dagger.internal.Factory<OrderPresenter> create(
            dagger.MembersInjector<OrderPresenter> memberInjector, javax.inject.Provider<HaigouApi> apiServiceProvider) {
        return new OrderPresenter_Factory(memberInjector, apiServiceProvider);
    }
}
