/*
 * Dagger factory that returns a fresh OrderDetailPresenter on each get call: the presenter is
 * built from the HaigouApi supplied by apiProvider, then the MembersInjector is run over it before
 * it is returned.
 */
package com.jieli.haigou.ui2.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jieli.haigou.api.HaigouApi;
import javax.inject.Provider;

/**
 * Factory for generating {@link OrderDetailPresenter} instances
 */
public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> presenterProvider;

  private final Provider<HaigouApi> apiProvider;

  public OrderDetailPresenterFactory(
      MembersInjector<OrderDetailPresenter> presenterProvider, Provider<HaigouApi> apiProvider) {
    // Assertions are checked only when enabled at runtime; otherwise a null provider is stored and
    // only fails once get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return MembersInjectors.injectMembers(presenterProvider, new OrderDetailPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> presenterProvider,
      Provider<HaigouApi> apiProvider) {
    return new OrderDetailPresenterFactory(presenterProvider, apiProvider);
  }
}
