/*
 * Dagger factory that builds UserInfoPresenter instances. get() passes a HaigouApi from the
 * provider to a new presenter, runs the members injector on it, and returns it. No instance is
 * cached, so each get() yields a new presenter, and create() is a static shortcut for the
 * constructor.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class UserInfoPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<UserInfoPresenter> membersInjector;
  private final javax.inject.Provider<HaigouApi> apiServiceProvider;

  public UserInfoPresenterFactory(
      dagger.MembersInjector<UserInfoPresenter> membersInjector,
      javax.inject.Provider<HaigouApi> apiServiceProvider) {
    // Enforced only when JVM assertions are enabled; otherwise a null argument goes unnoticed
    // until get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public UserInfoPresenter get() {
    // The presenter is built before member injection, so fields set by the injector are
    // unavailable in its constructor.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new UserInfoPresenter(apiServiceProvider.get()));
  }

  public static dagger.internal.Factory<UserInfoPresenter> create(
      dagger.MembersInjector<UserInfoPresenter> membersInjector,
      javax.inject.Provider<HaigouApi> apiServiceProvider) {
    return new UserInfoPresenterFactory(membersInjector, apiServiceProvider);
  }
}
