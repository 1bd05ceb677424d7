package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;

/**
 * Reads both the context and the api provider on every create(). The presenter gets whatever
 * instances those providers return at that moment.
 */
public final class BankCardBindPresenterFactory implements c.a.a_2 {
  private final c.a_2<BankCardBindPresenter> membersInjector;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<HaigouApi> apiProvider;

  public BankCardBindPresenterFactory(
      c.a_2<BankCardBindPresenter> membersInjector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<HaigouApi> apiProvider) {
    // The assertions only apply when they are enabled; otherwise a null provider fails on its
    // first b() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return create();
  }

  public BankCardBindPresenter create() {
    return c.a.b_2.a(
        membersInjector, new BankCardBindPresenter(contextProvider.b(), apiProvider.b()));
  }

  public static c.a.a_2<BankCardBindPresenter> create(
      c.a_2<BankCardBindPresenter> membersInjector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<HaigouApi> apiProvider) {
    return new BankCardBindPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
}
