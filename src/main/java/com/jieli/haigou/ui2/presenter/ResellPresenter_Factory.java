/*
 * Builds ResellPresenter instances for Dagger. get delegates to newInstance, which constructs a
 * fresh presenter around the HaigouApi from the provider and then applies the members injector
 * before returning it.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public   final   class ResellPresenter_Factory implements dagger.internal.Factory {
    private final dagger.MembersInjector<ResellPresenter> memberInjector;
    private final javax.inject.Provider<HaigouApi> apiServiceProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public ResellPresenter_Factory(dagger.MembersInjector<ResellPresenter> memberInjector,
                                     javax.inject.Provider<HaigouApi> apiServiceProvider) {
        // Assertions are checked only when enabled at run time, so without them null arguments are
        // accepted here.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public ResellPresenter newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(memberInjector, new ResellPresenter(apiServiceProvider.get()));
    }

    /**
     * Static entry point that only wraps the two arguments in a new factory.
     */
    public static dagger.internal.Factory<ResellPresenter> create(
            dagger.MembersInjector<ResellPresenter> memberInjector, javax.inject.Provider<HaigouApi> apiServiceProvider) {
        return new ResellPresenter_Factory(memberInjector, apiServiceProvider);
    }
}
