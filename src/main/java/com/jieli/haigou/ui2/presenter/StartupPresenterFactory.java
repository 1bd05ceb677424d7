package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class StartupPresenterFactory implements c.a.a_2 {
  private final c.a_2<StartupPresenter> memberInjector;
  private final javax.a.a_2<HaigouApi> modelProvider;

  public StartupPresenterFactory(
      c.a_2<StartupPresenter> memberInjector, javax.a.a_2<HaigouApi> modelProvider) {
    // Java assertions are off at runtime unless enabled, so a null argument usually passes these
    // checks.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Every call builds a new StartupPresenter with the HaigouApi that modelProvider returns at that
   * moment. No instance is kept between calls.
   */
  public StartupPresenter get() {
    return c.a.b_2.a(
        memberInjector, new StartupPresenter(modelProvider.b()));
  }

  public static c.a.a_2<StartupPresenter> create(
      c.a_2<StartupPresenter> memberInjector, javax.a.a_2<HaigouApi> modelProvider) {
    return new StartupPresenterFactory(memberInjector, modelProvider);
  }
}
