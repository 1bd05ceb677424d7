/*
 * Dagger factory that returns a fresh OrderConfirmPresenter on each get call: the presenter is
 * built with the HaigouApi from apiProvider, then the MembersInjector is run over it before it is
 * returned.
 */
package com.jieli.haigou.ui2.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jieli.haigou.api.HaigouApi;
import javax.inject.Provider;

/**
 * Factory for generating {@link OrderConfirmPresenter} instances
 */
public final class OrderConfirmPresenterFactory implements Factory<OrderConfirmPresenter> {
  private final MembersInjector<OrderConfirmPresenter> presenterProvider;

  private final Provider<HaigouApi> apiProvider;

  public OrderConfirmPresenterFactory(
      MembersInjector<OrderConfirmPresenter> presenterProvider, Provider<HaigouApi> apiProvider) {
    // Assertions are checked only when enabled at runtime; without them a null provider is stored
    // and only surfaces when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderConfirmPresenter get() {
    // Calls apiProvider.get() once per presenter, so each presenter receives whatever instance the
    // provider yields at that moment.
    return MembersInjectors.injectMembers(presenterProvider, new OrderConfirmPresenter(apiProvider.get()));
  }

  public static Factory<OrderConfirmPresenter> create(
      MembersInjector<OrderConfirmPresenter> presenterProvider,
      Provider<HaigouApi> apiProvider) {
    return new OrderConfirmPresenterFactory(presenterProvider, apiProvider);
  }
}
