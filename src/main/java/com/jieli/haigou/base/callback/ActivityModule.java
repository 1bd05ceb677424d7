/*
 * Holds the activity a page runs in and, together with ApiClient.getInstance, supplies the
 * constructor arguments ActivityComponent uses when building presenters.
 */
package com.jieli.haigou.base.callback;

import android.app.Activity;

import com.jieli.haigou.network.api.ApiClient;

/**
 * 页面的依赖来源：所在的 Activity 与接口客户端，由 ActivityComponent 交给 Presenter 的构造方法。
 */
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity provideActivity() {
        return activity;
    }

    public ApiClient provideApiClient() {
        return ApiClient.getInstance();
    }
}
