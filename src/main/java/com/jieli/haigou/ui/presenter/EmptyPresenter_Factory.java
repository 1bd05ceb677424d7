/*
 * Dagger Factory that builds a new EmptyPresenter on every get() call. It takes HaigouApi from a
 * Provider, then runs member injection on the fresh instance before returning it.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EmptyPresenter_Factory implements Factory<EmptyPresenter> {
  private final MembersInjector<EmptyPresenter> presenterProvider;

  private final Provider<HaigouApi> apiServiceProvider;

  public EmptyPresenter_Factory(
      MembersInjector<EmptyPresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider) {
    // These asserts only check when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later in get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EmptyPresenter get() {
    return MembersInjectors.injectMembers(
        presenterProvider, new EmptyPresenter(apiServiceProvider.get()));
  }

  public static Factory<EmptyPresenter> create(
      MembersInjector<EmptyPresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider) {
    return new EmptyPresenter_Factory(presenterProvider, apiServiceProvider);
  }
}
