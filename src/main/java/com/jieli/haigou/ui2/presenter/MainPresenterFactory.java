package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class MainPresenterFactory implements c.a.a_2 {
  private final c.a_2<MainPresenter> memberInjector;
  private final javax.a.a_2<HaigouApi> modelProvider;

  public MainPresenterFactory(
      c.a_2<MainPresenter> memberInjector, javax.a.a_2<HaigouApi> modelProvider) {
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
   * Every call builds a new MainPresenter with the HaigouApi that modelProvider returns at that
   * moment. No instance is kept between calls.
   */
  public MainPresenter get() {
    return c.a.b_2.a(
        memberInjector, new MainPresenter(modelProvider.b()));
  }

  public static c.a.a_2<MainPresenter> create(
      c.a_2<MainPresenter> memberInjector, javax.a.a_2<HaigouApi> modelProvider) {
    return new MainPresenterFactory(memberInjector, modelProvider);
  }
}
