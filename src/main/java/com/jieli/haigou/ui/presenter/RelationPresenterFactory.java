/*
 * Lets the dependency graph create RelationPresenter on demand. The injector and two providers are
 * stored once, and each get() reads both providers, builds a presenter and then runs injection on
 * it.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new RelationPresenter from the providers' current HaigouApi and Context, then runs member injection.
 */
public final class RelationPresenterFactory implements Factory<RelationPresenter> {
    private final MembersInjector<RelationPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public RelationPresenterFactory(MembersInjector<RelationPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        // Checked only with assertions enabled; a null provider otherwise goes unnoticed until
        // get() throws a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public RelationPresenter get() {
        // Injection follows construction, so injected fields cannot be used inside the presenter's
        // constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new RelationPresenter(apiServiceProvider.get(), contextProvider.get()));
    }

    /**
     * Static equivalent of the constructor, returned as Factory.
     */
    public static Factory<RelationPresenter> create(
            MembersInjector<RelationPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider,
            Provider<Context> contextProvider) {
        return new RelationPresenterFactory(membersInjector, apiServiceProvider, contextProvider);
    }
}
