/*
 * Dagger members injector for Certified2Activity: it keeps a RelationPresenter provider and, on
 * injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class Certified2ActivityMembersInjector implements dagger.MembersInjector<Certified2Activity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.RelationPresenter> presenterProvider;

  public Certified2ActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.RelationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<Certified2Activity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.RelationPresenter> presenterProvider) {
    return new Certified2ActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Certified2Activity instance) {
    // A null target is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
