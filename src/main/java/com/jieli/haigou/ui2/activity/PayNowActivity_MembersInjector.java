/*
 * Dagger injection for PayNowActivity from a Provider of ResellPresenter, the same presenter type
 * SellToMoneyActivity_MembersInjector uses. injectMembers forwards the activity and the Provider
 * to ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui2.presenter.ResellPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayNowActivity_MembersInjector implements MembersInjector<PayNowActivity> {
    private final Provider<ResellPresenter> presenterProvider;

    public PayNowActivity_MembersInjector(Provider<ResellPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayNowActivity> create(Provider<ResellPresenter> presenterProvider) {
        return new PayNowActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PayNowActivity instance) {
        // Guards the shared injector against a null activity; the message text matches the one
        // used by the other injectors here.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityPresenterInjector.inject(instance, presenterProvider);
    }
}
