/*
 * Dagger members injector for the first password edit activity. It keeps a provider of the SMS
 * code presenter. Each non-null activity it receives is handed, with that provider, to the shared
 * ActivityPresenterInjector.
 */
package com.jieli.haigou.ui.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui.presenter.SmsCodePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PsdEdit1MembersInjector implements MembersInjector<PsdEdit1Activity> {
  private final Provider<SmsCodePresenter> presenterProvider;

  public PsdEdit1MembersInjector(Provider<SmsCodePresenter> presenterProvider) {
    // This is only evaluated when assertions are enabled; without them a null provider is kept as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PsdEdit1Activity> create(
      Provider<SmsCodePresenter> presenterProvider) {
    return new PsdEdit1MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PsdEdit1Activity instance) {
    // A null activity is refused up front with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityPresenterInjector.inject(instance, presenterProvider);
  }
}
