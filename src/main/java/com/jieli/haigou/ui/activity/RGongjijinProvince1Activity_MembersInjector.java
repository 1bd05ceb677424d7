/*
 * Supplies an RGongjijinProvince1Activity with a SocialSecurityPresenter by storing a provider
 * once and, on each injectMembers call, passing the non-null activity and that provider to
 * ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui.activity;

import dagger.MembersInjector;
import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui.presenter.SocialSecurityPresenter;
import javax.inject.Provider;

public final class RGongjijinProvince1Activity_MembersInjector implements MembersInjector<RGongjijinProvince1Activity> {
  private final Provider<SocialSecurityPresenter> presenterProvider;

  public RGongjijinProvince1Activity_MembersInjector(Provider<SocialSecurityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; each call returns a new injector
   * wrapping the given provider.
   */
  public static MembersInjector<RGongjijinProvince1Activity> create(Provider<SocialSecurityPresenter> presenterProvider) {
    return new RGongjijinProvince1Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RGongjijinProvince1Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityPresenterInjector.inject(instance, presenterProvider);
  }
}
