/*
 * Dagger members injector for BankCardAddActivity: it keeps a BankCardBindPresenter provider and,
 * on injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject,
 * which does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class BankCardAddActivityMembersInjector implements dagger.MembersInjector<BankCardAddActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.BankCardBindPresenter> presenterProvider;

  public BankCardAddActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.BankCardBindPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<BankCardAddActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.BankCardBindPresenter> presenterProvider) {
    return new BankCardAddActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardAddActivity instance) {
    // A null target is rejected with NullPointerException before the shared helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
