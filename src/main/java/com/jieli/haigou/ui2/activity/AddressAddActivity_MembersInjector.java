/*
 * Lets Dagger fill an AddressAddActivity. The Provider of AddressPresenter given to create is held
 * unchanged, and every injectMembers call forwards the activity with it to
 * ActivityPresenterInjector.inject, the same route the other activity injectors in this package
 * take.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui2.presenter.AddressPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddressAddActivity_MembersInjector implements MembersInjector<AddressAddActivity> {
    private final Provider<AddressPresenter> presenterProvider;

    public AddressAddActivity_MembersInjector(Provider<AddressPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddressAddActivity> create(Provider<AddressPresenter> presenterProvider) {
        return new AddressAddActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddressAddActivity instance) {
        // A null activity fails here with NullPointerException, before the shared injector is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityPresenterInjector.inject(instance, presenterProvider);
    }
}
