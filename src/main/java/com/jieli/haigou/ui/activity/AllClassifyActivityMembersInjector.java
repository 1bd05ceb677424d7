/*
 * Dagger members injector for AllClassifyActivity: it keeps a CardPresenter provider and, when
 * injectMembers runs, passes the activity and that provider to ActivityPresenterInjector.inject,
 * which does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class AllClassifyActivityMembersInjector implements dagger.MembersInjector<AllClassifyActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.CardPresenter> presenterProvider;

  public AllClassifyActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.CardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<AllClassifyActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.CardPresenter> presenterProvider) {
    return new AllClassifyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllClassifyActivity instance) {
    // A null target is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
