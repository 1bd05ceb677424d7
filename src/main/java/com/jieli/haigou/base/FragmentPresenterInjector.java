/*
 * Static helper that assigns a fragment's presenter from a Provider, calling get once per
 * injection.
 */
package com.jieli.haigou.base;

import javax.inject.Provider;

/**
 * MembersInjector 通过它把 Presenter 交给 Fragment。
 */
public final class FragmentPresenterInjector {

    private FragmentPresenterInjector() {
    }

    public static <T> void injectPresenter(BaseRVFragment<T> instance, Provider<? extends T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
