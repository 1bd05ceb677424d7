/*
 * Injects YouhuijuanFragment by passing the fragment and a CouponPresenter2 provider to
 * FragmentPresenterInjector.injectPresenter. The provider is fixed at construction, and create
 * wraps the constructor.
 */
package com.jieli.haigou.ui.fragment;

import com.jieli.haigou.base.FragmentPresenterInjector;
import com.jieli.haigou.ui.presenter.CouponPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class YouhuijuanFragment_MembersInjector implements MembersInjector<YouhuijuanFragment> {
  private final Provider<CouponPresenter2> provider;

  public YouhuijuanFragment_MembersInjector(Provider<CouponPresenter2> provider) {
    // The assert guards against a null provider only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<YouhuijuanFragment> create(Provider<CouponPresenter2> provider) {
    return new YouhuijuanFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(YouhuijuanFragment instance) {
    // Refuses a null fragment with a NullPointerException before injecting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
