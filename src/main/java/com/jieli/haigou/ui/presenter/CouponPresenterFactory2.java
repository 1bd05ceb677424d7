/*
 * Supplies CouponPresenter2 instances: get() returns create(), which constructs a new presenter
 * from apiProvider.get() and passes it with membersInjector to MembersInjectors.injectMembers. It
 * sits in the presenter's package, so it can reach the package-private constructor; the static
 * create only wraps the dependencies in a new factory.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class CouponPresenterFactory2 implements dagger.internal.Factory {
  private final dagger.MembersInjector<CouponPresenter2> membersInjector;

  private final javax.inject.Provider<HaigouApi> apiProvider;

  public CouponPresenterFactory2(
      dagger.MembersInjector<CouponPresenter2> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public CouponPresenter2 create() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CouponPresenter2(apiProvider.get()));
  }

  public static dagger.internal.Factory<CouponPresenter2> create(
      dagger.MembersInjector<CouponPresenter2> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    return new CouponPresenterFactory2(membersInjector, apiProvider);
  }
}
