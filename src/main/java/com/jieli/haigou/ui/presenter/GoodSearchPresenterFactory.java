/*
 * Dagger factory for GoodSearchPresenter; get() constructs a presenter with the HaigouApi the
 * provider returns at that moment and then injects its members.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodSearchPresenterFactory implements Factory<GoodSearchPresenter> {
    private final MembersInjector<GoodSearchPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;

    public GoodSearchPresenterFactory(MembersInjector<GoodSearchPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // These asserts check for null only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public GoodSearchPresenter get() {
        // Every call creates a new presenter; nothing is cached here.
        return MembersInjectors.injectMembers(
                membersInjector, new GoodSearchPresenter(apiServiceProvider.get()));
    }

    public static Factory<GoodSearchPresenter> create(
            MembersInjector<GoodSearchPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // Static entry point that wraps the two arguments in a new factory.
        return new GoodSearchPresenterFactory(membersInjector, apiServiceProvider);
    }
}
