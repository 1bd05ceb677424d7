/*
 * Supplies MainPresenter for dagger. Each get() builds a new presenter from the HaigouApi that
 * modelProvider returns at that moment. It then runs memberInjector on it, so member injection
 * finishes before the instance is handed out. create is a static wrapper around the constructor.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class MainPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MainPresenter> memberInjector;
  private final javax.inject.Provider<HaigouApi> modelProvider;

  public MainPresenterFactory(
      dagger.MembersInjector<MainPresenter> memberInjector, javax.inject.Provider<HaigouApi> modelProvider) {
    // These asserts are checked only when JVM assertions are enabled; otherwise null arguments are
    // stored unchecked.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public MainPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        memberInjector, new MainPresenter(modelProvider.get()));
  }

  public static dagger.internal.Factory<MainPresenter> create(
      dagger.MembersInjector<MainPresenter> memberInjector, javax.inject.Provider<HaigouApi> modelProvider) {
    return new MainPresenterFactory(memberInjector, modelProvider);
  }
}
