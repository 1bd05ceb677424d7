package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class GoodsTypePresenterFactory implements c.a.a_2 {
  private final c.a_2<GoodsTypePresenter> membersInjector;
  private final javax.a.a_2<HaigouApi> apiServiceProvider;

  public GoodsTypePresenterFactory(
      c.a_2<GoodsTypePresenter> membersInjector,
      javax.a.a_2<HaigouApi> apiServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public GoodsTypePresenter get() {
    return c.a.b_2.a(membersInjector, new GoodsTypePresenter(apiServiceProvider.b()));
  }

  public static c.a.a_2<GoodsTypePresenter> create(
      c.a_2<GoodsTypePresenter> membersInjector,
      javax.a.a_2<HaigouApi> apiServiceProvider) {
    return new GoodsTypePresenterFactory(membersInjector, apiServiceProvider);
  }
}
