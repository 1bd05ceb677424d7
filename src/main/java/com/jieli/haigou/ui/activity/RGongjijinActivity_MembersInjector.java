/*
 * Supplies an RGongjijinActivity with a SocialSecurityPresenter: the provider is kept from
 * construction, and injectMembers rejects a null activity and then passes the activity and
 * provider to ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui.activity;

import dagger.MembersInjector;
import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui.presenter.SocialSecurityPresenter;
import javax.inject.Provider;

public final class RGongjijinActivity_MembersInjector implements MembersInjector<RGongjijinActivity> {
  private final Provider<SocialSecurityPresenter> presenterProvider;

  public RGongjijinActivity_MembersInjector(Provider<SocialSecurityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RGongjijinActivity> create(Provider<SocialSecurityPresenter> presenterProvider) {
    return new RGongjijinActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RGongjijinActivity instance) {
    // A null instance fails here with an explicit message rather than reaching the shared
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityPresenterInjector.inject(instance, presenterProvider);
  }
}
