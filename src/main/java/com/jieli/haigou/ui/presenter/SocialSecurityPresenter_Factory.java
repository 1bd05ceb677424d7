/*
 * Dagger Factory for SocialSecurityPresenter. Each get() constructs a new presenter from the
 * HaigouApi its Provider supplies at that moment, then runs member injection on it before
 * returning.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SocialSecurityPresenter_Factory implements Factory<SocialSecurityPresenter> {
  private final MembersInjector<SocialSecurityPresenter> presenterProvider;

  private final Provider<HaigouApi> apiServiceProvider;

  public SocialSecurityPresenter_Factory(
      MembersInjector<SocialSecurityPresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider) {
    // These asserts check only with assertions enabled; otherwise a null provider is kept and
    // fails on the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SocialSecurityPresenter get() {
    return MembersInjectors.injectMembers(
        presenterProvider, new SocialSecurityPresenter(apiServiceProvider.get()));
  }

  public static Factory<SocialSecurityPresenter> create(
      MembersInjector<SocialSecurityPresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider) {
    return new SocialSecurityPresenter_Factory(presenterProvider, apiServiceProvider);
  }
}
