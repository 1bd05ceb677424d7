/*
 * Dagger Factory for PasswordPresenter. On every get() it pulls a HaigouApi and a Context from two
 * Providers, constructs a new presenter, then runs member injection on it.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final MembersInjector<PasswordPresenter> presenterProvider;

  private final Provider<HaigouApi> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public PasswordPresenter_Factory(
      MembersInjector<PasswordPresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider,
      Provider<Context> contextProvider) {
    // Asserts only fire with assertions enabled; otherwise null providers are kept and fail on
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PasswordPresenter get() {
    // Provider order matches the constructor, api first and then context; the differing types make
    // a swap fail to compile.
    return MembersInjectors.injectMembers(
        presenterProvider, new PasswordPresenter(apiServiceProvider.get(), contextProvider.get()));
  }

  public static Factory<PasswordPresenter> create(
      MembersInjector<PasswordPresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new PasswordPresenter_Factory(presenterProvider, apiServiceProvider, contextProvider);
  }
}
