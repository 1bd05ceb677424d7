/*
 * Supplies VerificationPresenter to the dependency graph from a members injector and an API
 * provider. Each get() asks the provider again and returns a newly injected presenter that is
 * never reused.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new VerificationPresenter with the provider's current HaigouApi, then runs member injection.
 */
public final class VerificationPresenterFactory implements Factory<VerificationPresenter> {
    private final MembersInjector<VerificationPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;

    public VerificationPresenterFactory(MembersInjector<VerificationPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // Effective only when assertions are enabled; otherwise a null provider fails at the first
        // get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public VerificationPresenter get() {
        // Screens that read the presenter's public apiService get whatever the provider returned
        // for this call.
        return MembersInjectors.injectMembers(
                membersInjector, new VerificationPresenter(apiServiceProvider.get()));
    }

    public static Factory<VerificationPresenter> create(
            MembersInjector<VerificationPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // Same as calling the constructor, but typed as Factory.
        return new VerificationPresenterFactory(membersInjector, apiServiceProvider);
    }
}
