/*
 * Dagger members injector for the people center activity. It keeps a provider of the profile
 * presenter. For each activity handed in, it rejects null and passes the activity and the provider
 * to the shared ActivityPresenterInjector.
 */
package com.jieli.haigou.ui.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui.presenter.ProfilePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PeopleCenterMembersInjector implements MembersInjector<PeopleCenterActivity> {
  private final Provider<ProfilePresenter> presenterProvider;

  public PeopleCenterMembersInjector(Provider<ProfilePresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PeopleCenterActivity> create(
      Provider<ProfilePresenter> presenterProvider) {
    return new PeopleCenterMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PeopleCenterActivity instance) {
    // Injecting into a null activity fails here with an explicit message rather than inside the
    // shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityPresenterInjector.inject(instance, presenterProvider);
  }
}
