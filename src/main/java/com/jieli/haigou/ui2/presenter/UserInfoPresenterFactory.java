package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class UserInfoPresenterFactory implements c.a.a_2 {
  private final c.a_2<UserInfoPresenter> membersInjector;
  private final javax.a.a_2<HaigouApi> apiServiceProvider;

  public UserInfoPresenterFactory(
      c.a_2<UserInfoPresenter> membersInjector,
      javax.a.a_2<HaigouApi> apiServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public UserInfoPresenter get() {
    return c.a.b_2.a(membersInjector, new UserInfoPresenter(apiServiceProvider.b()));
  }

  public static c.a.a_2<UserInfoPresenter> create(
      c.a_2<UserInfoPresenter> membersInjector,
      javax.a.a_2<HaigouApi> apiServiceProvider) {
    return new UserInfoPresenterFactory(membersInjector, apiServiceProvider);
  }
}
