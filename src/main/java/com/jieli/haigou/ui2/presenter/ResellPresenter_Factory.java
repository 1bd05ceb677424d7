package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

/**
 * Builds a ResellPresenter from the HaigouApi provider, then passes the instance through the
 * member injector before returning it.
 */
public   final   class ResellPresenter_Factory implements c.a.a_2 {
    private final c.a_2<ResellPresenter> memberInjector;
    private final javax.a.a_2<HaigouApi> apiServiceProvider;

    @Override
    public Object b() {
        return newInstance();
    }

    public ResellPresenter_Factory(c.a_2<ResellPresenter> memberInjector,
                                     javax.a.a_2<HaigouApi> apiServiceProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null is stored and fails
        // later, in newInstance.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public ResellPresenter newInstance() {
        // Every call builds a new presenter object. Nothing is kept between calls.
        return c.a.b_2.a(memberInjector, new ResellPresenter(apiServiceProvider.b()));
    }

    public static c.a.a_2<ResellPresenter> create(
            c.a_2<ResellPresenter> memberInjector, javax.a.a_2<HaigouApi> apiServiceProvider) {
        return new ResellPresenter_Factory(memberInjector, apiServiceProvider);
    }
}
