/*
 * Dagger factory that returns a fresh OrderCashPresenter on each get call: it builds the presenter
 * from the HaigouApi supplied by apiProvider, then runs the MembersInjector over it before
 * returning it.
 */
package com.jieli.haigou.ui2.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jieli.haigou.api.HaigouApi;
import javax.inject.Provider;

/**
 * Factory for generating {@link OrderCashPresenter} instances
 */
public final class OrderCashPresenterFactory implements Factory<OrderCashPresenter> {
  private final MembersInjector<OrderCashPresenter> presenterProvider;

  private final Provider<HaigouApi> apiProvider;

  public OrderCashPresenterFactory(
      MembersInjector<OrderCashPresenter> presenterProvider, Provider<HaigouApi> apiProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderCashPresenter get() {
    return MembersInjectors.injectMembers(presenterProvider, new OrderCashPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<OrderCashPresenter> create(
      MembersInjector<OrderCashPresenter> presenterProvider,
      Provider<HaigouApi> apiProvider) {
    return new OrderCashPresenterFactory(presenterProvider, apiProvider);
  }
}
