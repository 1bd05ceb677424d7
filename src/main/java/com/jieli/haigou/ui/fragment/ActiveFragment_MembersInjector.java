/*
 * Injects ActiveFragment by handing the fragment and a MessagePresenter2 provider to the shared
 * FragmentPresenterInjector.injectPresenter helper. The provider is fixed at construction, and
 * create is a static shortcut for the constructor.
 */
package com.jieli.haigou.ui.fragment;

import com.jieli.haigou.base.FragmentPresenterInjector;
import com.jieli.haigou.ui.presenter.MessagePresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActiveFragment_MembersInjector implements MembersInjector<ActiveFragment> {
  private final Provider<MessagePresenter2> provider;

  public ActiveFragment_MembersInjector(Provider<MessagePresenter2> provider) {
    // The assert only runs when the JVM has assertions enabled, so a null provider can otherwise
    // be stored here.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ActiveFragment> create(Provider<MessagePresenter2> provider) {
    return new ActiveFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ActiveFragment instance) {
    // A null fragment fails fast here, before the helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
