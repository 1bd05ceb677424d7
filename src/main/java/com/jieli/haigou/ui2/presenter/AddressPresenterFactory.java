package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class AddressPresenterFactory implements c.a.a_2 {
  private final c.a_2<AddressPresenter> membersInjector;
  private final javax.a.a_2<HaigouApi> apiServiceProvider;

  public AddressPresenterFactory(
      c.a_2<AddressPresenter> membersInjector,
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

  public AddressPresenter get() {
    return c.a.b_2.a(membersInjector, new AddressPresenter(apiServiceProvider.b()));
  }

  public static c.a.a_2<AddressPresenter> create(
      c.a_2<AddressPresenter> membersInjector,
      javax.a.a_2<HaigouApi> apiServiceProvider) {
    return new AddressPresenterFactory(membersInjector, apiServiceProvider);
  }
}
