/*
 * Builds BankCardBindPresenter instances for dependency injection: each create() takes a Context
 * and a HaigouApi from the providers, constructs a new presenter, and passes it with
 * membersInjector to MembersInjectors.injectMembers before returning it. The static create
 * overload only wraps the three dependencies in a new factory, and get() delegates to the instance
 * create(), so each request yields a fresh presenter.
 */
package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;

public final class BankCardBindPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<BankCardBindPresenter> membersInjector;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<HaigouApi> apiProvider;

  public BankCardBindPresenterFactory(
      dagger.MembersInjector<BankCardBindPresenter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<HaigouApi> apiProvider) {
    // The assertions only apply when they are enabled; otherwise a null provider fails on its
    // first get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    // Untyped entry point of the raw Factory interface; callers receive the same new presenter
    // that create() returns, typed as Object.
    return create();
  }

  public BankCardBindPresenter create() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new BankCardBindPresenter(contextProvider.get(), apiProvider.get()));
  }

  public static dagger.internal.Factory<BankCardBindPresenter> create(
      dagger.MembersInjector<BankCardBindPresenter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<HaigouApi> apiProvider) {
    return new BankCardBindPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
}
