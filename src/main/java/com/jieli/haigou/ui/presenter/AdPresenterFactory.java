/*
 * Dagger factory for AdPresenter: get() constructs a new presenter around the HaigouApi from its
 * provider and then applies member injection.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AdPresenterFactory implements Factory<AdPresenter> {
    private final MembersInjector<AdPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;

    public AdPresenterFactory(MembersInjector<AdPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // These null checks are assertions, so they only take effect when assertions are enabled
        // at run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public AdPresenter get() {
        // Nothing is cached, so two calls to get() yield two presenters.
        return MembersInjectors.injectMembers(
                membersInjector, new AdPresenter(apiServiceProvider.get()));
    }

    public static Factory<AdPresenter> create(
            MembersInjector<AdPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        return new AdPresenterFactory(membersInjector, apiServiceProvider);
    }
}
