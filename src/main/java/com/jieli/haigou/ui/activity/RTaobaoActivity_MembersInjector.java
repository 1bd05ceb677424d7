/*
 * Supplies an RTaobaoActivity with an EmptyPresenter: the provider is stored at construction, and
 * injectMembers checks the activity for null before delegating to
 * ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui.activity;

import dagger.MembersInjector;
import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui.presenter.EmptyPresenter;
import javax.inject.Provider;

public final class RTaobaoActivity_MembersInjector implements MembersInjector<RTaobaoActivity> {
  /**
   * The same provider is reused for every injectMembers call made on this injector.
   */
  private final Provider<EmptyPresenter> presenterProvider;

  public RTaobaoActivity_MembersInjector(Provider<EmptyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RTaobaoActivity> create(Provider<EmptyPresenter> presenterProvider) {
    return new RTaobaoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RTaobaoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityPresenterInjector.inject(instance, presenterProvider);
  }
}
