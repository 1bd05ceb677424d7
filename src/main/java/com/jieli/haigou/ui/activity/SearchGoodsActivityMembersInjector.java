/*
 * Dagger members injector for SearchGoodsActivity: it keeps a GoodSearchPresenter provider and, on
 * injectMembers, passes the activity and that provider to ActivityPresenterInjector.inject, which
 * does the actual injection.
 */
package com.jieli.haigou.ui.activity;

public final class SearchGoodsActivityMembersInjector implements dagger.MembersInjector<SearchGoodsActivity> {
  private final javax.inject.Provider<com.jieli.haigou.ui.presenter.GoodSearchPresenter> presenterProvider;

  public SearchGoodsActivityMembersInjector(javax.inject.Provider<com.jieli.haigou.ui.presenter.GoodSearchPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SearchGoodsActivity> create(javax.inject.Provider<com.jieli.haigou.ui.presenter.GoodSearchPresenter> presenterProvider) {
    return new SearchGoodsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchGoodsActivity instance) {
    // A null target is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jieli.haigou.base.ActivityPresenterInjector.inject(instance, presenterProvider);

  }

}
