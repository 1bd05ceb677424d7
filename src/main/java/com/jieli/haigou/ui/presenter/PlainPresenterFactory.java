/*
 * Dagger factory for PlainPresenter: get() takes the HaigouApi from its provider, builds a new
 * presenter and runs member injection before returning it.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PlainPresenterFactory implements Factory<PlainPresenter> {
    private final MembersInjector<PlainPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;

    public PlainPresenterFactory(MembersInjector<PlainPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // These null checks take effect only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public PlainPresenter get() {
        // A new PlainPresenter is built on each call, with no caching.
        return MembersInjectors.injectMembers(
                membersInjector, new PlainPresenter(apiServiceProvider.get()));
    }

    public static Factory<PlainPresenter> create(
            MembersInjector<PlainPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // Static entry point that wraps the two arguments in a new factory.
        return new PlainPresenterFactory(membersInjector, apiServiceProvider);
    }
}
