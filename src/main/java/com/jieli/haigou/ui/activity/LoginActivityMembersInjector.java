/*
 * Dagger members injector for LoginActivity: it keeps a LoginPresenter provider and, on
 * injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class LoginActivityMembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.LoginPresenter> presenterProvider;

  public LoginActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.LoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<LoginActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.LoginPresenter> presenterProvider) {
    return new LoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target is rejected with NullPointerException first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
