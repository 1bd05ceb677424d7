/*
 * Dagger members injector for ShareMyActivity: it keeps a PlainPresenter provider and, on
 * injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class ShareMyActivityMembersInjector implements dagger.MembersInjector<ShareMyActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.PlainPresenter> presenterProvider;

  public ShareMyActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.PlainPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ShareMyActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.PlainPresenter> presenterProvider) {
    return new ShareMyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareMyActivity instance) {
    // A null target is rejected with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
