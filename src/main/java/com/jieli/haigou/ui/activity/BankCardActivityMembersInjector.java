/*
 * Dagger members injector for BankCardActivity: it keeps a BankCardListPresenter provider and, on
 * injectMembers, hands the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class BankCardActivityMembersInjector implements dagger.MembersInjector<BankCardActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.BankCardListPresenter> presenterProvider;

  public BankCardActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.BankCardListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<BankCardActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.BankCardListPresenter> presenterProvider) {
    return new BankCardActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardActivity instance) {
    // A null target fails fast with NullPointerException, so the shared helper never receives
    // null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
