/*
 * Dagger members injector for GoodsDetailActivity, whose presenter source is a Provider of
 * UserInfoPresenter. Each time injectMembers runs, it hands the activity and that Provider to
 * ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui2.presenter.UserInfoPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector implements MembersInjector<GoodsDetailActivity> {
    private final Provider<UserInfoPresenter> presenterProvider;

    public GoodsDetailActivity_MembersInjector(Provider<UserInfoPresenter> presenterProvider) {
        // When assertions are disabled this check is skipped, so a null Provider is kept as it is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GoodsDetailActivity> create(Provider<UserInfoPresenter> presenterProvider) {
        return new GoodsDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GoodsDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityPresenterInjector.inject(instance, presenterProvider);
    }
}
