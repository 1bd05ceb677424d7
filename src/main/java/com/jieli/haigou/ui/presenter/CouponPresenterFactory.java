/*
 * Dagger factory for CouponPresenter; get() builds a new presenter from the HaigouApi provider and
 * applies member injection before returning it.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
    private final MembersInjector<CouponPresenter> membersInjector;
    private final Provider<HaigouApi> apiServiceProvider;

    public CouponPresenterFactory(MembersInjector<CouponPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        // Assertion-based null checks, active only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public CouponPresenter get() {
        // This factory is in the same package as CouponPresenter, which lets it use that class's
        // package-private constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new CouponPresenter(apiServiceProvider.get()));
    }

    public static Factory<CouponPresenter> create(
            MembersInjector<CouponPresenter> membersInjector,
            Provider<HaigouApi> apiServiceProvider) {
        return new CouponPresenterFactory(membersInjector, apiServiceProvider);
    }
}
