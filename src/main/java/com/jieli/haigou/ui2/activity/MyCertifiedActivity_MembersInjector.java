/*
 * Fills a MyCertifiedActivity through Dagger, using a Provider of VerificationPresenter from the
 * ui.presenter package rather than ui2. injectMembers sends the activity and that Provider to
 * ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui.presenter.VerificationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyCertifiedActivity_MembersInjector implements MembersInjector<MyCertifiedActivity> {
  private final Provider<VerificationPresenter> presenterProvider;

  public MyCertifiedActivity_MembersInjector(Provider<VerificationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCertifiedActivity> create(Provider<VerificationPresenter> presenterProvider) {
    return new MyCertifiedActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyCertifiedActivity instance) {
    // Rejecting null here means ActivityPresenterInjector.inject is only ever called with a real
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityPresenterInjector.inject(instance, presenterProvider);
  }
}
