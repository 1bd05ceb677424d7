/*
 * Builds CreditPresenter on demand for the dependency graph. It keeps a members injector and two
 * providers from construction and combines them on each get(), with no instance reused between
 * calls.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new CreditPresenter from the providers' current HaigouApi and Context, then runs member injection.
 */
public final class CreditPresenterFactory implements Factory<CreditPresenter> {
    private final MembersInjector<CreditPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public CreditPresenterFactory(MembersInjector<CreditPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        // These checks exist only with assertions enabled; without them a null argument is kept
        // and breaks on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CreditPresenter get() {
        // Injection runs on the finished object, so the constructor only ever sees the API service
        // it was passed.
        return MembersInjectors.injectMembers(
                membersInjector, new CreditPresenter(apiServiceProvider.get(), contextProvider.get()));
    }

    /**
     * Static wrapper around the constructor that returns the Factory interface.
     */
    public static Factory<CreditPresenter> create(
            MembersInjector<CreditPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        return new CreditPresenterFactory(membersInjector, apiServiceProvider, contextProvider);
    }
}
