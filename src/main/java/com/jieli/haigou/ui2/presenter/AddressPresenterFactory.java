/*
 * Dagger factory that builds AddressPresenter instances. get() takes a HaigouApi from the
 * provider, constructs a new presenter with it, then runs the members injector on that presenter
 * and returns it. Each get() call yields a separate presenter, and create() is a static shortcut
 * for the constructor.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

public final class AddressPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<AddressPresenter> membersInjector;
  private final javax.inject.Provider<HaigouApi> apiServiceProvider;

  public AddressPresenterFactory(
      dagger.MembersInjector<AddressPresenter> membersInjector,
      javax.inject.Provider<HaigouApi> apiServiceProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored
    // without complaint and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public AddressPresenter get() {
    // The constructor runs first, then member injection, so injected fields are not yet set while
    // the constructor executes.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AddressPresenter(apiServiceProvider.get()));
  }

  public static dagger.internal.Factory<AddressPresenter> create(
      dagger.MembersInjector<AddressPresenter> membersInjector,
      javax.inject.Provider<HaigouApi> apiServiceProvider) {
    return new AddressPresenterFactory(membersInjector, apiServiceProvider);
  }
}
