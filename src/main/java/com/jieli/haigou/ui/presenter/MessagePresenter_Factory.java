/*
 * Dagger Factory for MessagePresenter. Each get() builds a new presenter around the HaigouApi its
 * Provider currently supplies, then applies member injection before handing it back.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> presenterProvider;

  private final Provider<HaigouApi> apiServiceProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider) {
    // Null checks run only with assertions enabled; without them, a null provider surfaces as a
    // NullPointerException on the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MessagePresenter get() {
    return MembersInjectors.injectMembers(
        presenterProvider, new MessagePresenter(apiServiceProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> presenterProvider,
      Provider<HaigouApi> apiServiceProvider) {
    return new MessagePresenter_Factory(presenterProvider, apiServiceProvider);
  }
}
