/*
 * Dagger members injector for GoodsFragment. It holds a GoodsTypePresenter provider, and
 * injectMembers passes the fragment and that provider to
 * FragmentPresenterInjector.injectPresenter. create is the factory entry point.
 */
package com.jieli.haigou.ui2.fragment;

import dagger.MembersInjector;
import com.jieli.haigou.base.FragmentPresenterInjector;
import com.jieli.haigou.ui2.presenter.GoodsTypePresenter;
import javax.inject.Provider;

public final class GoodsFragment_MembersInjector implements MembersInjector<GoodsFragment> {
  private final Provider<GoodsTypePresenter> presenterProvider;

  public GoodsFragment_MembersInjector(Provider<GoodsTypePresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsFragment> create(
      Provider<GoodsTypePresenter> presenterProvider) {
    return new GoodsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider);
  }
}
