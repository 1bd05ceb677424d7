/*
 * Lets the dependency graph obtain AddUserInfoPresenter without caching. The graph hands over a
 * members injector and two providers once, and every request then pulls a fresh API and context
 * from them.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new AddUserInfoPresenter from the providers' current HaigouApi and Context, then runs member injection.
 */
public final class AddUserInfoPresenterFactory implements Factory<AddUserInfoPresenter> {
    private final MembersInjector<AddUserInfoPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public AddUserInfoPresenterFactory(MembersInjector<AddUserInfoPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AddUserInfoPresenter get() {
        // The presenter is constructed before injectMembers runs, so fields set by the injector
        // are still empty inside its constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new AddUserInfoPresenter(apiServiceProvider.get(), contextProvider.get()));
    }

    public static Factory<AddUserInfoPresenter> create(
            MembersInjector<AddUserInfoPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        // Static entry point doing the same as the constructor, typed as the Factory interface.
        return new AddUserInfoPresenterFactory(membersInjector, apiServiceProvider, contextProvider);
    }
}
