/*
 * Supplies BankCardUnbindPresenter instances: get() and create() each build a new presenter from
 * apiProvider.get() and pass it with membersInjector to MembersInjectors.injectMembers before
 * returning it. The static create only wraps the two dependencies in a new factory; null providers
 * are caught at construction only when assertions are enabled.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class BankCardUnbindPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<BankCardUnbindPresenter> membersInjector;

  private final javax.inject.Provider<HaigouApi> apiProvider;

  public BankCardUnbindPresenterFactory(
      dagger.MembersInjector<BankCardUnbindPresenter> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public BankCardUnbindPresenter create() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new BankCardUnbindPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<BankCardUnbindPresenter> create(
      dagger.MembersInjector<BankCardUnbindPresenter> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    return new BankCardUnbindPresenterFactory(membersInjector, apiProvider);
  }
}
