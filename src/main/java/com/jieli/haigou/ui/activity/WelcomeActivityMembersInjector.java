/*
 * Dagger members injector for WelcomeActivity: it keeps an AdPresenter provider and, on
 * injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class WelcomeActivityMembersInjector implements dagger.MembersInjector<WelcomeActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.AdPresenter> presenterProvider;

  public WelcomeActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.AdPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WelcomeActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.AdPresenter> presenterProvider) {
    return new WelcomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null target is rejected with NullPointerException first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
