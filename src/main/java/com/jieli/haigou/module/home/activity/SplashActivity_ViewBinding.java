/*
 * Looks up the pager and the dot container of SplashActivity's layout and stores them in vp and
 * vg; no click bindings are made. unbind nulls both fields and clears target, and a second call
 * throws.
 */
package com.jieli.haigou.module.home.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity activity) {
        // Uses the activity's decor view as the root for both lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
        target.vg = Utils.findRequiredViewAsType(source, R.id.ly_point, "field 'vg'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.vg = null;
    }
}
