/*
 * Dagger Factory for ProfilePresenter. Each get() constructs a new presenter from the Provider's
 * current HaigouApi and applies member injection before returning it.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> presenterProvider;

  private final Provider<HaigouApi> apiServiceProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider) {
    // Null checks run only with assertions enabled; without them, a null provider surfaces as a
    // NullPointerException on the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfilePresenter get() {
    return MembersInjectors.injectMembers(
        presenterProvider, new ProfilePresenter(apiServiceProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider) {
    return new ProfilePresenter_Factory(presenterProvider, apiServiceProvider);
  }
}
