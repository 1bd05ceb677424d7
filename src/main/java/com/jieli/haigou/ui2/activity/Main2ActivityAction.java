package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.util.download.DownloadProgress;

import rx.functions.Action1;

final class Main2ActivityAction implements Action1 {
    private final Main2Activity activity;

    private Main2ActivityAction(Main2Activity activity) {
        this.activity = activity;
    }

    public static Action1 create(Main2Activity activity) {
        return new Main2ActivityAction(activity);
    }

    @Override
    public void call(Object progress) {
        // Each emitted value must be a DownloadProgress; another type throws ClassCastException
        // before onDownloadProgress is reached.
        this.activity.onDownloadProgress((DownloadProgress) progress);
    }
}
