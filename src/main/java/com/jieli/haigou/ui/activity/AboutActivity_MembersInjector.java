/*
 * Supplies an AboutActivity with its UpdatePresenter dependency: a provider is stored at
 * construction, and injectMembers hands the activity together with that provider to
 * ActivityPresenterInjector.inject after a null check.
 */
package com.jieli.haigou.ui.activity;

import dagger.MembersInjector;
import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui.presenter.UpdatePresenter;
import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<UpdatePresenter> presenterProvider;

  public AboutActivity_MembersInjector(Provider<UpdatePresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled, so otherwise a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<UpdatePresenter> presenterProvider) {
    return new AboutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityPresenterInjector.inject(instance, presenterProvider);
  }
}
