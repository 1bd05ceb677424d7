/*
 * Dagger members injector for BankCardUnActivity: it keeps a BankCardUnbindPresenter provider and,
 * on injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject,
 * which does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class BankCardUnActivityMembersInjector implements dagger.MembersInjector<BankCardUnActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.BankCardUnbindPresenter> presenterProvider;

  public BankCardUnActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.BankCardUnbindPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<BankCardUnActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.BankCardUnbindPresenter> presenterProvider) {
    return new BankCardUnActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardUnActivity instance) {
    // A null target is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
