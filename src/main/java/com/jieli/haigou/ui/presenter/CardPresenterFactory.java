/*
 * Supplies CardPresenter instances: get() returns create(), which builds a new presenter from
 * apiProvider.get() and passes it with membersInjector to MembersInjectors.injectMembers. The
 * static create only wraps the two dependencies in a new factory, and null providers fail at
 * construction only when assertions are enabled.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class CardPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<CardPresenter> membersInjector;

  private final javax.inject.Provider<HaigouApi> apiProvider;

  public CardPresenterFactory(
      dagger.MembersInjector<CardPresenter> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public CardPresenter create() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CardPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<CardPresenter> create(
      dagger.MembersInjector<CardPresenter> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    return new CardPresenterFactory(membersInjector, apiProvider);
  }
}
