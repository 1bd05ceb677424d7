/*
 * Dagger members injector for HighCertifiedActivity: it keeps a VerificationPresenter provider
 * and, on injectMembers, passes the activity and that provider to
 * ActivityPresenterInjector.inject, which does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class HighCertifiedActivityMembersInjector implements dagger.MembersInjector<HighCertifiedActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.VerificationPresenter> presenterProvider;

  public HighCertifiedActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.VerificationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<HighCertifiedActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.VerificationPresenter> presenterProvider) {
    return new HighCertifiedActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HighCertifiedActivity instance) {
    // A null target is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
