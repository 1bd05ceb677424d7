/*
 * Dagger members injector for CertifiedZhimaActivity: it keeps a CreditPresenter provider and, on
 * injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class CertifiedZhimaActivityMembersInjector implements dagger.MembersInjector<CertifiedZhimaActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.CreditPresenter> presenterProvider;

  public CertifiedZhimaActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.CreditPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CertifiedZhimaActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.CreditPresenter> presenterProvider) {
    return new CertifiedZhimaActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CertifiedZhimaActivity instance) {
    // A null target is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
