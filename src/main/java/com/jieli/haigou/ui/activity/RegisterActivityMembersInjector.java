/*
 * Dagger members injector for RegisterActivity: it keeps an AccountPresenter provider and, on
 * injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class RegisterActivityMembersInjector implements dagger.MembersInjector<RegisterActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.AccountPresenter> presenterProvider;

  public RegisterActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.AccountPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RegisterActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.AccountPresenter> presenterProvider) {
    return new RegisterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null target is rejected with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
