package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;

/**
 * Each create() builds a new MessagePresenter2 from apiProvider and returns it after passing it
 * with membersInjector to c.a.b_2.a.
 */
public final class MessagePresenterFactory implements c.a.a_2 {
  private final c.a_2<MessagePresenter2> membersInjector;

  private final javax.a.a_2<HaigouApi> apiProvider;

  public MessagePresenterFactory(
      c.a_2<MessagePresenter2> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later, inside
    // create().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return create();
  }

  public MessagePresenter2 create() {
    return c.a.b_2.a(membersInjector, new MessagePresenter2(apiProvider.b()));
  }

  public static c.a.a_2<MessagePresenter2> create(
      c.a_2<MessagePresenter2> membersInjector, javax.a.a_2<HaigouApi> apiProvider) {
    return new MessagePresenterFactory(membersInjector, apiProvider);
  }
}
