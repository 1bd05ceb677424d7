/*
 * Supplies BankCardListPresenter instances: get() and create() each construct a new presenter from
 * apiProvider.get() and run membersInjector over it through MembersInjectors.injectMembers. The
 * static create only wraps the two dependencies in a new factory. Null providers are rejected at
 * construction only when assertions are enabled.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class BankCardListPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<BankCardListPresenter> membersInjector;

  private final javax.inject.Provider<HaigouApi> apiProvider;

  public BankCardListPresenterFactory(
      dagger.MembersInjector<BankCardListPresenter> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public BankCardListPresenter create() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new BankCardListPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<BankCardListPresenter> create(
      dagger.MembersInjector<BankCardListPresenter> membersInjector, javax.inject.Provider<HaigouApi> apiProvider) {
    return new BankCardListPresenterFactory(membersInjector, apiProvider);
  }
}
