/*
 * Supplies MessagePresenter2 instances to dependency injection. The static create only wraps
 * membersInjector and apiProvider in a new factory, and get() returns whatever create() builds, so
 * the raw Factory interface and the typed method yield the same kind of object. Both providers are
 * required; when assertions are disabled, a null one is only detected when a presenter is first
 * requested.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

/**
 * Each create() builds a new MessagePresenter2 from apiProvider and returns it after passing it
 * with membersInjector to MembersInjectors.injectMembers.
 */
public final class MessagePresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MessagePresenter2> membersInjector;

  private final javax.inject.Provider<HaigouApi> apiProvider;

  public MessagePresenterFactory(
      dagger.MembersInjector<MessagePresenter2> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public MessagePresenter2 create() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new MessagePresenter2(apiProvider.get()));
  }

  public static dagger.internal.Factory<MessagePresenter2> create(
      dagger.MembersInjector<MessagePresenter2> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    return new MessagePresenterFactory(membersInjector, apiProvider);
  }
}
