/*
 * Dagger members injector for FaceLivenessActivity: create wraps a LivenessPresenter provider, and
 * injectMembers passes the activity and that provider to ActivityPresenterInjector.inject.
 */
package com.jieli.haigou.sdk.face.live;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui.presenter.LivenessPresenter;

public final class FaceLivenessActivityMembersInjector implements dagger.MembersInjector<FaceLivenessActivity> {
    private final javax.inject.Provider<LivenessPresenter> presenterProvider;

    public FaceLivenessActivityMembersInjector(javax.inject.Provider<LivenessPresenter> presenterProvider) {
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<FaceLivenessActivity> create(javax.inject.Provider<LivenessPresenter> presenterProvider) {
        return new FaceLivenessActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FaceLivenessActivity instance) {
        // A null activity fails fast with a NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityPresenterInjector.inject(instance, presenterProvider);
    }
}
