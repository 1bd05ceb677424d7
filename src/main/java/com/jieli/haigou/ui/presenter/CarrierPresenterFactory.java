/*
 * Supplies CarrierPresenter objects to the dependency graph. The graph gives it the injector and
 * the two providers once, and each lookup then combines them into a new, uncached presenter.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new CarrierPresenter from the providers' current HaigouApi and Context, then runs member injection.
 */
public final class CarrierPresenterFactory implements Factory<CarrierPresenter> {
    private final MembersInjector<CarrierPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public CarrierPresenterFactory(MembersInjector<CarrierPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        // Assertions are checked only when enabled; a null provider otherwise surfaces as a
        // NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CarrierPresenter get() {
        // Providers are read on every call, so a provider that returns new objects gives each
        // presenter its own API and context.
        return MembersInjectors.injectMembers(
                membersInjector, new CarrierPresenter(apiServiceProvider.get(), contextProvider.get()));
    }

    /**
     * Same result as calling the constructor, but typed as Factory for the generated component.
     */
    public static Factory<CarrierPresenter> create(
            MembersInjector<CarrierPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        return new CarrierPresenterFactory(membersInjector, apiServiceProvider, contextProvider);
    }
}
