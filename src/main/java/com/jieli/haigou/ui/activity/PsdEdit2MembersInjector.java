/*
 * Dagger members injector for the second password edit activity. It keeps a provider of the
 * password presenter. Each non-null activity it receives goes, with that provider, to the shared
 * ActivityPresenterInjector.
 */
package com.jieli.haigou.ui.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui.presenter.PasswordPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PsdEdit2MembersInjector implements MembersInjector<PsdEdit2Activity> {
  private final Provider<PasswordPresenter> presenterProvider;

  public PsdEdit2MembersInjector(Provider<PasswordPresenter> presenterProvider) {
    // This is only evaluated when assertions are enabled; without them a null provider is kept as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PsdEdit2Activity> create(
      Provider<PasswordPresenter> presenterProvider) {
    return new PsdEdit2MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PsdEdit2Activity instance) {
    // A null activity is refused up front with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityPresenterInjector.inject(instance, presenterProvider);
  }
}
