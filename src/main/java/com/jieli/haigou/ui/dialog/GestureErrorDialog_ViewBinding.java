/*
 * Attaches a debouncing listener on tv_queding that forwards taps to the dialog's onClick. The
 * dialog has no bound fields, so unbind only removes that listener and clears the references.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class GestureErrorDialog_ViewBinding<T extends GestureErrorDialog> implements Unbinder {
    protected T target;

    private View viewTvQueding;

    @UiThread
    public GestureErrorDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Lookup fails if the layout lacks tv_queding.
        view = Utils.findRequiredView(source, R.id.tv_queding, "method 'onClick'");
        viewTvQueding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        viewTvQueding.setOnClickListener(null);
        viewTvQueding = null;

        this.target = null;
    }
}
