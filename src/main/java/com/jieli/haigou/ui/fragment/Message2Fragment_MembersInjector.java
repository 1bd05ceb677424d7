/*
 * Injects Message2Fragment by passing the fragment and a MessagePresenter2 provider to
 * FragmentPresenterInjector.injectPresenter. The provider is stored at construction, and create
 * wraps the constructor.
 */
package com.jieli.haigou.ui.fragment;

import com.jieli.haigou.base.FragmentPresenterInjector;
import com.jieli.haigou.ui.presenter.MessagePresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Message2Fragment_MembersInjector implements MembersInjector<Message2Fragment> {
  private final Provider<MessagePresenter2> provider;

  public Message2Fragment_MembersInjector(Provider<MessagePresenter2> provider) {
    // This check is skipped unless assertions are enabled, so it is not a dependable guard against
    // a null provider.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<Message2Fragment> create(Provider<MessagePresenter2> provider) {
    return new Message2Fragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(Message2Fragment instance) {
    // A null fragment is refused here with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
