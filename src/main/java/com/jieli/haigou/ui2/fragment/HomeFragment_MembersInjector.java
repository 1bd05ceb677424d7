/*
 * Dagger members injector for HomeFragment. It keeps a MainPresenter provider, and on
 * injectMembers it hands the fragment and provider to FragmentPresenterInjector.injectPresenter.
 * create builds the injector.
 */
package com.jieli.haigou.ui2.fragment;

import dagger.MembersInjector;
import com.jieli.haigou.base.FragmentPresenterInjector;
import com.jieli.haigou.ui2.presenter.MainPresenter;
import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<MainPresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<MainPresenter> presenterProvider) {
    // This check takes effect only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<MainPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment fails fast here, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider);
  }
}
