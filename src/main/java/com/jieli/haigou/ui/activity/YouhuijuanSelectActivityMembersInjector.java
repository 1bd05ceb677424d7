/*
 * Dagger members injector for YouhuijuanSelectActivity: it keeps a CouponPresenter2 provider and,
 * on injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject,
 * which does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class YouhuijuanSelectActivityMembersInjector implements dagger.MembersInjector<YouhuijuanSelectActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.CouponPresenter2> presenterProvider;

  public YouhuijuanSelectActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.CouponPresenter2> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<YouhuijuanSelectActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.CouponPresenter2> presenterProvider) {
    return new YouhuijuanSelectActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(YouhuijuanSelectActivity instance) {
    // A null target is rejected with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
