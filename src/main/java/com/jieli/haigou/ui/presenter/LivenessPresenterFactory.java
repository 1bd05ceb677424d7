/*
 * Creates LivenessPresenter instances for the dependency graph. The injector and the API provider
 * are fixed at construction, and each get() builds and injects a new presenter from them.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new LivenessPresenter with the provider's current HaigouApi, then runs member injection.
 */
public final class LivenessPresenterFactory implements Factory<LivenessPresenter> {
    private final MembersInjector<LivenessPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;

    public LivenessPresenterFactory(MembersInjector<LivenessPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // With assertions disabled these lines do nothing, and a null provider breaks at the first
        // get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public LivenessPresenter get() {
        // The provider is asked again on each call rather than once at construction.
        return MembersInjectors.injectMembers(
                membersInjector, new LivenessPresenter(apiServiceProvider.get()));
    }

    /**
     * Static shortcut to the constructor, typed as Factory.
     */
    public static Factory<LivenessPresenter> create(
            MembersInjector<LivenessPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        return new LivenessPresenterFactory(membersInjector, apiServiceProvider);
    }
}
