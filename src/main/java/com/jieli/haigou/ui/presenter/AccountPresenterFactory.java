/*
 * Dagger factory that builds an AccountPresenter from a HaigouApi provider and a Context provider
 * and then runs member injection on it. Each get() creates a new presenter with the values the
 * providers return at that moment.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    private final MembersInjector<AccountPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public AccountPresenterFactory(MembersInjector<AccountPresenter> membersInjector,
                                   Provider<HaigouApi> apiServiceProvider,
                                   Provider<Context> contextProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored and only fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AccountPresenter get() {
        // Constructor arguments come first, then injectMembers fills any injected fields or
        // methods of the new instance, so those are not yet set while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AccountPresenter(apiServiceProvider.get(), contextProvider.get()));
    }

    public static Factory<AccountPresenter> create(
            MembersInjector<AccountPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        // Static entry point that wraps the three arguments in a new factory.
        return new AccountPresenterFactory(membersInjector, apiServiceProvider, contextProvider);
    }
}
