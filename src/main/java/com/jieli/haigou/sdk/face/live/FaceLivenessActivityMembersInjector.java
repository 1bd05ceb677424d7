package com.jieli.haigou.sdk.face.live;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui.presenter.LivenessPresenter;

/**
 * Hands the provider to ActivityPresenterInjector for each activity. The constructor's assert is
 * checked only when assertions are enabled. A null activity always throws.
 */
public final class FaceLivenessActivityMembersInjector implements c.a_2<FaceLivenessActivity> {
    private final javax.a.a_2<LivenessPresenter> presenterProvider;

    public FaceLivenessActivityMembersInjector(javax.a.a_2<LivenessPresenter> presenterProvider) {
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static c.a_2<FaceLivenessActivity> create(javax.a.a_2<LivenessPresenter> presenterProvider) {
        return new FaceLivenessActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(FaceLivenessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityPresenterInjector.injectPresenter(instance, presenterProvider);
    }
}
