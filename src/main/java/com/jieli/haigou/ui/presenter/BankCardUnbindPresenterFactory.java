package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

/**
 * Builds a new BankCardUnbindPresenter on every create() from apiProvider. A null provider is
 * caught only when assertions are enabled.
 */
public final class BankCardUnbindPresenterFactory implements c.a.a_2 {
  private final c.a_2<BankCardUnbindPresenter> membersInjector;

  private final javax.a.a_2<HaigouApi> apiProvider;

  public BankCardUnbindPresenterFactory(
      c.a_2<BankCardUnbindPresenter> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return create();
  }

  public BankCardUnbindPresenter create() {
    return c.a.b_2.a(membersInjector, new BankCardUnbindPresenter(apiProvider.b()));
  }

  public static c.a.a_2<BankCardUnbindPresenter> create(
      c.a_2<BankCardUnbindPresenter> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    return new BankCardUnbindPresenterFactory(membersInjector, apiProvider);
  }
}
