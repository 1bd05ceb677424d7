/*
 * Supplies IdCardPresenter instances: get() returns create(), which builds a new presenter from
 * apiProvider.get() and passes it with membersInjector to MembersInjectors.injectMembers before
 * returning it. The static create only wraps the dependencies in a new factory; null providers
 * fail at construction only when assertions are enabled.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class IdCardPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<IdCardPresenter> membersInjector;

  private final javax.inject.Provider<HaigouApi> apiProvider;

  public IdCardPresenterFactory(
      dagger.MembersInjector<IdCardPresenter> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public IdCardPresenter create() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new IdCardPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<IdCardPresenter> create(
      dagger.MembersInjector<IdCardPresenter> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    return new IdCardPresenterFactory(membersInjector, apiProvider);
  }
}
