/*
 * Dagger members injector for Certified3Activity: it keeps a CarrierPresenter provider and, on
 * injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class Certified3ActivityMembersInjector implements dagger.MembersInjector<Certified3Activity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.CarrierPresenter> presenterProvider;

  public Certified3ActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.CarrierPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<Certified3Activity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.CarrierPresenter> presenterProvider) {
    return new Certified3ActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Certified3Activity instance) {
    // A null target is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
