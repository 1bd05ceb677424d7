/*
 * Dagger members injector for MessageActivity: it keeps a MessagePresenter provider and, on
 * injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class MessageActivityMembersInjector implements dagger.MembersInjector<MessageActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.MessagePresenter> presenterProvider;

  public MessageActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.MessagePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MessageActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.MessagePresenter> presenterProvider) {
    return new MessageActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A null target is rejected with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
