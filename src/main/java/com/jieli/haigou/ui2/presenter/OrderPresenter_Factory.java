package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

/**
 * Builds an OrderPresenter from the HaigouApi provider, then passes it through the member injector
 * before returning it.
 */
public   final   class OrderPresenter_Factory implements c.a.a_2 {
    private final c.a_2<OrderPresenter> memberInjector;
    private final javax.a.a_2<HaigouApi> apiServiceProvider;

    @Override
    public Object b() {
        return newInstance();
    }

    public OrderPresenter_Factory(c.a_2<OrderPresenter> memberInjector,
                                     javax.a.a_2<HaigouApi> apiServiceProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null is stored and fails
        // later, in newInstance.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public OrderPresenter newInstance() {
        // Every call builds a new presenter object. Nothing is kept between calls.
        return c.a.b_2.a(memberInjector, new OrderPresenter(apiServiceProvider.b()));
    }

    public static c.a.a_2<OrderPresenter> create(
            c.a_2<OrderPresenter> memberInjector, javax.a.a_2<HaigouApi> apiServiceProvider) {
        return new OrderPresenter_Factory(memberInjector, apiServiceProvider);
    }
}
