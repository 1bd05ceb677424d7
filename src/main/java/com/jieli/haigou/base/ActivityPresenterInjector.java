/*
 * Sets a BaseRVActivity's presenter field to whatever the provider returns; the provider's type
 * must fit the activity's type parameter.
 */
package com.jieli.haigou.base;

import javax.inject.Provider;

/**
 * MembersInjector 通过它把 Presenter 交给页面。
 */
public final class ActivityPresenterInjector {

    private ActivityPresenterInjector() {
    }

    public static <T> void inject(BaseRVActivity<T> instance, Provider<? extends T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
