/*
 * Built the same way as ZhiShowOrderClickListener but routes clicks to access$4000, passing the
 * clicked view along unchanged with the activity fixed at create.
 */
package com.jieli.haigou.ui2.activity;

import android.view.View;

final class ZhiShowOrderClickListener2 implements View.OnClickListener {
    private final ZhiShowOrderActivity activity;

    private ZhiShowOrderClickListener2(ZhiShowOrderActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ZhiShowOrderActivity activity) {
        return new ZhiShowOrderClickListener2(activity);
    }

    @Override
    public void onClick(View view) {
        ZhiShowOrderActivity.access$4000(this.activity, view);
    }
}
