package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

/**
 * Builds a new CouponPresenter2 on every create(). It can call the package-private constructor
 * because it shares the package.
 */
public final class CouponPresenterFactory2 implements c.a.a_2 {
  private final c.a_2<CouponPresenter2> membersInjector;

  private final javax.a.a_2<HaigouApi> apiProvider;

  public CouponPresenterFactory2(
      c.a_2<CouponPresenter2> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return create();
  }

  public CouponPresenter2 create() {
    return c.a.b_2.a(membersInjector, new CouponPresenter2(apiProvider.b()));
  }

  public static c.a.a_2<CouponPresenter2> create(
      c.a_2<CouponPresenter2> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    return new CouponPresenterFactory2(membersInjector, apiProvider);
  }
}
