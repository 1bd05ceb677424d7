/*
 * Injects a SellToMoneyActivity through Dagger, holding a ResellPresenter Provider in a final
 * field. create is a static shortcut for the constructor, and injectMembers delegates to
 * ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui2.presenter.ResellPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SellToMoneyActivity_MembersInjector implements MembersInjector<SellToMoneyActivity> {
    private final Provider<ResellPresenter> presenterProvider;

    public SellToMoneyActivity_MembersInjector(Provider<ResellPresenter> presenterProvider) {
        // Active only when assertions are enabled, so in a normal run a null Provider is stored
        // without error.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SellToMoneyActivity> create(Provider<ResellPresenter> presenterProvider) {
        return new SellToMoneyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SellToMoneyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityPresenterInjector.inject(instance, presenterProvider);
    }
}
