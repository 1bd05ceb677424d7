/*
 * Dagger factory typed on MinePresenter even though its name refers to orders: each get call
 * builds a new MinePresenter from the HaigouApi supplied by apiProvider and runs the
 * MembersInjector over it before returning it.
 */
package com.jieli.haigou.ui2.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jieli.haigou.api.HaigouApi;
import javax.inject.Provider;

/**
 * Factory for generating {@link MinePresenter} instances
 */
public final class OrderPresenterFactory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> presenterProvider;

  private final Provider<HaigouApi> apiProvider;

  public OrderPresenterFactory(
      MembersInjector<MinePresenter> presenterProvider, Provider<HaigouApi> apiProvider) {
    // Assertions are checked only when enabled at runtime; otherwise a null provider is kept and
    // fails later in get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MinePresenter get() {
    return MembersInjectors.injectMembers(presenterProvider, new MinePresenter(apiProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> presenterProvider,
      Provider<HaigouApi> apiProvider) {
    return new OrderPresenterFactory(presenterProvider, apiProvider);
  }
}
