/*
 * Dagger injector for Main2Activity, backed by a StartupPresenter Provider. The Provider is stored
 * once at construction and reused on every injectMembers call, which rejects a null activity and
 * then delegates to ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui2.presenter.StartupPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class Main2Activity_MembersInjector implements MembersInjector<Main2Activity> {
    private final Provider<StartupPresenter> presenterProvider;

    public Main2Activity_MembersInjector(Provider<StartupPresenter> presenterProvider) {
        // Enforced only with assertions enabled; otherwise a null Provider passes straight into
        // the field.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<Main2Activity> create(Provider<StartupPresenter> presenterProvider) {
        return new Main2Activity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(Main2Activity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityPresenterInjector.inject(instance, presenterProvider);
    }
}
