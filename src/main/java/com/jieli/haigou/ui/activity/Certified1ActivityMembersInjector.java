/*
 * Dagger members injector for Certified1Activity: it keeps an AddUserInfoPresenter provider and,
 * on injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject,
 * which does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class Certified1ActivityMembersInjector implements dagger.MembersInjector<Certified1Activity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.AddUserInfoPresenter> presenterProvider;

  public Certified1ActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.AddUserInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<Certified1Activity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.AddUserInfoPresenter> presenterProvider) {
    return new Certified1ActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Certified1Activity instance) {
    // A null target is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
