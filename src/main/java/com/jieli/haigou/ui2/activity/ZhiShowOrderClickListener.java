/*
 * Click listener bound to one ZhiShowOrderActivity. Each click sends that activity and the clicked
 * view to access$3900, whereas ZhiShowOrderClickListener2 uses access$4000.
 */
package com.jieli.haigou.ui2.activity;

import android.view.View;

final class ZhiShowOrderClickListener implements View.OnClickListener {
    private final ZhiShowOrderActivity activity;

    private ZhiShowOrderClickListener(ZhiShowOrderActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ZhiShowOrderActivity activity) {
        return new ZhiShowOrderClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ZhiShowOrderActivity.access$3900(this.activity, view);
    }
}
