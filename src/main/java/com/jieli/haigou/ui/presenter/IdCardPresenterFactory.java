package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

/**
 * Builds a new IdCardPresenter on every create(), with the api taken from apiProvider at that
 * moment. Nothing is cached.
 */
public final class IdCardPresenterFactory implements c.a.a_2 {
  private final c.a_2<IdCardPresenter> membersInjector;

  private final javax.a.a_2<HaigouApi> apiProvider;

  public IdCardPresenterFactory(
      c.a_2<IdCardPresenter> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return create();
  }

  public IdCardPresenter create() {
    return c.a.b_2.a(membersInjector, new IdCardPresenter(apiProvider.b()));
  }

  public static c.a.a_2<IdCardPresenter> create(
      c.a_2<IdCardPresenter> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    return new IdCardPresenterFactory(membersInjector, apiProvider);
  }
}
