/*
 * Connects EligibilityApplicationActivity to its layout. The constructor looks up the title view
 * and wires the next and back views to target.onClick through DebouncingOnClickListener. It keeps
 * those views so that unbind can detach the listeners and clear all the references.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class EligibilityApplicationActivity_ViewBinding implements Unbinder {
    private EligibilityApplicationActivity target;

    private View viewTextNext;
    private View viewLeftImage;


    @UiThread
    public EligibilityApplicationActivity_ViewBinding(EligibilityApplicationActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's layout must
        // already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EligibilityApplicationActivity_ViewBinding(final EligibilityApplicationActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when an id is absent, and the quoted text names the field
        // or method in that error.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_next, "method 'onClick'");
        viewTextNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        viewLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper


    public void unbind() {
        EligibilityApplicationActivity target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        viewTextNext.setOnClickListener(null);
        viewTextNext = null;
        viewLeftImage.setOnClickListener(null);
        viewLeftImage = null;
    }
}
