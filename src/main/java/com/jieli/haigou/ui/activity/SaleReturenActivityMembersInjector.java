/*
 * Dagger members injector for SaleReturenActivity: it keeps an EmptyPresenter2 provider and, on
 * injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class SaleReturenActivityMembersInjector implements dagger.MembersInjector<SaleReturenActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.EmptyPresenter2> presenterProvider;

  public SaleReturenActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.EmptyPresenter2> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SaleReturenActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.EmptyPresenter2> presenterProvider) {
    return new SaleReturenActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SaleReturenActivity instance) {
    // A null target is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
