/*
 * Dagger factory that creates EmptyPresenter2 instances: each get() reads a HaigouApi from its
 * provider, constructs a new presenter and runs member injection on it.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EmptyPresenterFactory implements Factory<EmptyPresenter2> {
    private final MembersInjector<EmptyPresenter2> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;

    public EmptyPresenterFactory(MembersInjector<EmptyPresenter2> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // These null checks run only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public EmptyPresenter2 get() {
        // The returned object is a new EmptyPresenter2 on every call, never a shared one.
        return MembersInjectors.injectMembers(
                membersInjector, new EmptyPresenter2(apiServiceProvider.get()));
    }

    public static Factory<EmptyPresenter2> create(
            MembersInjector<EmptyPresenter2> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // Static entry point that wraps the two arguments in a new factory.
        return new EmptyPresenterFactory(membersInjector, apiServiceProvider);
    }
}
