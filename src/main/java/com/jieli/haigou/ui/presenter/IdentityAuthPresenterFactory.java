/*
 * Dagger factory for IdentityAuthPresenter; each get() reads the HaigouApi provider, builds a new
 * presenter and applies member injection.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class IdentityAuthPresenterFactory implements Factory<IdentityAuthPresenter> {
    private final MembersInjector<IdentityAuthPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;

    public IdentityAuthPresenterFactory(MembersInjector<IdentityAuthPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // Null checks written as asserts, effective only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IdentityAuthPresenter get() {
        // Members are injected after construction, so injected fields are not yet set inside the
        // constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new IdentityAuthPresenter(apiServiceProvider.get()));
    }

    public static Factory<IdentityAuthPresenter> create(
            MembersInjector<IdentityAuthPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // Static entry point that wraps the two arguments in a new factory.
        return new IdentityAuthPresenterFactory(membersInjector, apiServiceProvider);
    }
}
