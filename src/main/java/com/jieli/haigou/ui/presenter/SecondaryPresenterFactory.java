/*
 * Dagger factory that produces UpdatePresenter instances, each built from the HaigouApi provider
 * and passed through member injection.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SecondaryPresenterFactory implements Factory<UpdatePresenter> {
    private final MembersInjector<UpdatePresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;

    public SecondaryPresenterFactory(MembersInjector<UpdatePresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // These assertion checks for null run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public UpdatePresenter get() {
        // The type built here is UpdatePresenter, constructed with the single HaigouApi argument;
        // each call gives a new instance.
        return MembersInjectors.injectMembers(
                membersInjector, new UpdatePresenter(apiServiceProvider.get()));
    }

    public static Factory<UpdatePresenter> create(
            MembersInjector<UpdatePresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // Static entry point that wraps the two arguments in a new factory.
        return new SecondaryPresenterFactory(membersInjector, apiServiceProvider);
    }
}
