/*
 * Dagger members injector for MineFragment. It stores a MinePresenter provider, and injectMembers
 * passes the fragment with that provider to FragmentPresenterInjector.injectPresenter. create is
 * the factory.
 */
package com.jieli.haigou.ui2.fragment;

import dagger.MembersInjector;
import com.jieli.haigou.base.FragmentPresenterInjector;
import com.jieli.haigou.ui2.presenter.MinePresenter;
import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> presenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> presenterProvider) {
    // This check is evaluated only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment throws before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider);
  }
}
