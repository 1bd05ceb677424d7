/*
 * Dagger members injector for YiTuShenfenzhengActivity: it keeps an IdCardPresenter provider and,
 * on injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject,
 * which does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class YiTuShenfenzhengActivityMembersInjector implements dagger.MembersInjector<YiTuShenfenzhengActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.IdCardPresenter> presenterProvider;

  public YiTuShenfenzhengActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.IdCardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<YiTuShenfenzhengActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.IdCardPresenter> presenterProvider) {
    return new YiTuShenfenzhengActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(YiTuShenfenzhengActivity instance) {
    // A null target is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
