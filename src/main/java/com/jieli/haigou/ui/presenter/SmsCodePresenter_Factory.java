/*
 * Dagger Factory for SmsCodePresenter. Each get() builds a new presenter around the Provider's
 * current HaigouApi, then applies member injection before returning it.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SmsCodePresenter_Factory implements Factory<SmsCodePresenter> {
  private final MembersInjector<SmsCodePresenter> presenterProvider;

  private final Provider<HaigouApi> apiServiceProvider;

  public SmsCodePresenter_Factory(
      MembersInjector<SmsCodePresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider) {
    // Asserts only check with assertions enabled; otherwise a null provider is stored and fails
    // with NullPointerException on the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SmsCodePresenter get() {
    return MembersInjectors.injectMembers(
        presenterProvider, new SmsCodePresenter(apiServiceProvider.get()));
  }

  public static Factory<SmsCodePresenter> create(
      MembersInjector<SmsCodePresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider) {
    return new SmsCodePresenter_Factory(presenterProvider, apiServiceProvider);
  }
}
