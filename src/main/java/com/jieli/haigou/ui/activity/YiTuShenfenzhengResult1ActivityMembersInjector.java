/*
 * Dagger members injector for YiTuShenfenzhengResult1Activity: it keeps an IdentityAuthPresenter
 * provider and, on injectMembers, passes the activity and that provider to
 * ActivityPresenterInjector.inject, which does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class YiTuShenfenzhengResult1ActivityMembersInjector implements dagger.MembersInjector<YiTuShenfenzhengResult1Activity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.IdentityAuthPresenter> presenterProvider;

  public YiTuShenfenzhengResult1ActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.IdentityAuthPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<YiTuShenfenzhengResult1Activity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.IdentityAuthPresenter> presenterProvider) {
    return new YiTuShenfenzhengResult1ActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(YiTuShenfenzhengResult1Activity instance) {
    // A null target is rejected with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
