/*
 * Supplies GoodSearchPresenter2 to the dependency graph from a members injector and one API
 * provider. Unlike the context-taking factories beside it, only the API provider is read, once per
 * get().
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new GoodSearchPresenter2 with the provider's current
 * HaigouApi, then runs member injection.
 */
public final class GoodSearchPresenterFactory2 implements Factory<GoodSearchPresenter2> {
    private final MembersInjector<GoodSearchPresenter2> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;

    public GoodSearchPresenterFactory2(MembersInjector<GoodSearchPresenter2> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // Enforced only when assertions are enabled; otherwise a null provider fails when get()
        // first uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public GoodSearchPresenter2 get() {
        // A new presenter per call, so two screens asking for one never share state.
        return MembersInjectors.injectMembers(
                membersInjector, new GoodSearchPresenter2(apiServiceProvider.get()));
    }

    /**
     * Same effect as the constructor, exposed as Factory.
     */
    public static Factory<GoodSearchPresenter2> create(
            MembersInjector<GoodSearchPresenter2> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        return new GoodSearchPresenterFactory2(membersInjector, apiServiceProvider);
    }
}
