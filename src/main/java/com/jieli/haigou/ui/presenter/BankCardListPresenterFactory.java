package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

/**
 * Builds a new BankCardListPresenter on every create() from apiProvider. A null provider is caught
 * only when assertions are enabled.
 */
public final class BankCardListPresenterFactory implements c.a.a_2 {
  private final c.a_2<BankCardListPresenter> membersInjector;

  private final javax.a.a_2<HaigouApi> apiProvider;

  public BankCardListPresenterFactory(
      c.a_2<BankCardListPresenter> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return create();
  }

  public BankCardListPresenter create() {
    return c.a.b_2.a(membersInjector, new BankCardListPresenter(apiProvider.b()));
  }

  public static c.a.a_2<BankCardListPresenter> create(
      c.a_2<BankCardListPresenter> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    return new BankCardListPresenterFactory(membersInjector, apiProvider);
  }
}
