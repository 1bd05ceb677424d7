package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

/**
 * Builds a new CardPresenter on every create() from apiProvider. A null provider is caught only
 * when assertions are enabled.
 */
public final class CardPresenterFactory implements c.a.a_2 {
  private final c.a_2<CardPresenter> membersInjector;

  private final javax.a.a_2<HaigouApi> apiProvider;

  public CardPresenterFactory(
      c.a_2<CardPresenter> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return create();
  }

  public CardPresenter create() {
    return c.a.b_2.a(membersInjector, new CardPresenter(apiProvider.b()));
  }

  public static c.a.a_2<CardPresenter> create(
      c.a_2<CardPresenter> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    return new CardPresenterFactory(membersInjector, apiProvider);
  }
}
