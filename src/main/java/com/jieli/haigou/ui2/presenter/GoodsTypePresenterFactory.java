/*
 * Dagger factory that builds GoodsTypePresenter instances. get() constructs a new presenter with a
 * HaigouApi from the provider and then runs the members injector on it before returning it. No
 * instance is cached, so each call yields a new presenter, and create() is a static shortcut for
 * the constructor.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class GoodsTypePresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<GoodsTypePresenter> membersInjector;
  private final javax.inject.Provider<HaigouApi> apiServiceProvider;

  public GoodsTypePresenterFactory(
      dagger.MembersInjector<GoodsTypePresenter> membersInjector,
      javax.inject.Provider<HaigouApi> apiServiceProvider) {
    // Checked only when JVM assertions are enabled; without them, null is stored and the failure
    // surfaces inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public GoodsTypePresenter get() {
    // Construction comes before member injection, so injected fields are unavailable inside the
    // constructor.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new GoodsTypePresenter(apiServiceProvider.get()));
  }

  public static dagger.internal.Factory<GoodsTypePresenter> create(
      dagger.MembersInjector<GoodsTypePresenter> membersInjector,
      javax.inject.Provider<HaigouApi> apiServiceProvider) {
    return new GoodsTypePresenterFactory(membersInjector, apiServiceProvider);
  }
}
