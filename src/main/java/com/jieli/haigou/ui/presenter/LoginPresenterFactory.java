/*
 * Provides LoginPresenter to the dependency graph. It holds the injector and the API and context
 * providers from construction, and on each request asks both providers again before building and
 * injecting a new presenter.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new LoginPresenter from the providers' current HaigouApi and Context, then runs member injection.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        // These asserts apply only with assertions on; otherwise a null provider is stored and
        // throws when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LoginPresenter get() {
        // Nothing is cached, so every lookup yields a separate presenter with its own request
        // subscriptions.
        return MembersInjectors.injectMembers(
                membersInjector, new LoginPresenter(apiServiceProvider.get(), contextProvider.get()));
    }

    /**
     * Does the same as the constructor and returns it as the Factory interface.
     */
    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        return new LoginPresenterFactory(membersInjector, apiServiceProvider, contextProvider);
    }
}
