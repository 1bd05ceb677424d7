/*
 * Links Dagger's provider graph to MinePresenter construction. create is the static entry point,
 * and each factory keeps the injector and the HaigouApi provider it was given.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new MinePresenter with the HaigouApi that modelProvider
 * returns at that moment, then runs member injection.
 */
public final class MinePresenterFactory implements Factory<MinePresenter> {
    private final MembersInjector<MinePresenter> membersInjector;
    private final Provider<HaigouApi> modelProvider;

    public MinePresenterFactory(MembersInjector<MinePresenter> membersInjector,
            Provider<HaigouApi> modelProvider) {
        // These asserts run only when assertions are enabled (java -ea). Otherwise null arguments
        // are stored as they are and fail later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public MinePresenter get() {
        // The constructor runs first and member injection afterwards, so injected fields and
        // methods are not yet set while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new MinePresenter(modelProvider.get()));
    }

    public static Factory<MinePresenter> create(
            MembersInjector<MinePresenter> membersInjector,
            Provider<HaigouApi> modelProvider) {
        return new MinePresenterFactory(membersInjector, modelProvider);
    }
}
