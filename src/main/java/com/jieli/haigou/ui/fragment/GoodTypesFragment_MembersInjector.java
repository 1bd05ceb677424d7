/*
 * Injects GoodTypesFragment by passing the fragment and a GoodSearchPresenter2 provider to
 * FragmentPresenterInjector.injectPresenter. The provider is kept from construction, and create
 * simply wraps the constructor.
 */
package com.jieli.haigou.ui.fragment;

import com.jieli.haigou.base.FragmentPresenterInjector;
import com.jieli.haigou.ui.presenter.GoodSearchPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodTypesFragment_MembersInjector implements MembersInjector<GoodTypesFragment> {
  private final Provider<GoodSearchPresenter2> provider;

  public GoodTypesFragment_MembersInjector(Provider<GoodSearchPresenter2> provider) {
    // The null check only runs when assertions are enabled. Without them, a null provider is
    // stored and reaches injectPresenter unchecked.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GoodTypesFragment> create(Provider<GoodSearchPresenter2> provider) {
    return new GoodTypesFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GoodTypesFragment instance) {
    // Rejects a null fragment with a NullPointerException before any injection work starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
