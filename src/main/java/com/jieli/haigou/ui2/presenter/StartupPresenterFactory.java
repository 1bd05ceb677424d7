/*
 * Supplies StartupPresenter for dagger. Each get() constructs a new presenter from the HaigouApi
 * returned by modelProvider. It then passes that presenter through memberInjector, so member
 * injection has run before the caller receives it. create is a static shorthand for the
 * constructor.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class StartupPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<StartupPresenter> memberInjector;
  private final javax.inject.Provider<HaigouApi> modelProvider;

  public StartupPresenterFactory(
      dagger.MembersInjector<StartupPresenter> memberInjector, javax.inject.Provider<HaigouApi> modelProvider) {
    // Java asserts run only when JVM assertions are enabled, so without them null arguments are
    // accepted silently.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public StartupPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        memberInjector, new StartupPresenter(modelProvider.get()));
  }

  public static dagger.internal.Factory<StartupPresenter> create(
      dagger.MembersInjector<StartupPresenter> memberInjector, javax.inject.Provider<HaigouApi> modelProvider) {
    return new StartupPresenterFactory(memberInjector, modelProvider);
  }
}
