/*
 * Injects TieFragment by handing the fragment and a CouponPresenter provider to
 * FragmentPresenterInjector.injectPresenter. The provider is fixed at construction, and create
 * wraps the constructor.
 */
package com.jieli.haigou.ui.fragment;

import com.jieli.haigou.base.FragmentPresenterInjector;
import com.jieli.haigou.ui.presenter.CouponPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TieFragment_MembersInjector implements MembersInjector<TieFragment> {
  private final Provider<CouponPresenter> provider;

  public TieFragment_MembersInjector(Provider<CouponPresenter> provider) {
    // This check is active only when the JVM has assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<TieFragment> create(Provider<CouponPresenter> provider) {
    return new TieFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(TieFragment instance) {
    // A null fragment is rejected before the injection helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
