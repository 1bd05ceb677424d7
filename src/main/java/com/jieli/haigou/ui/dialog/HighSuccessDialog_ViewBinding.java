/*
 * Looks up tv_num1 and tv_num2 as TextViews for the dialog's fields, and hooks tv_next to the
 * dialog's argument-less onClick through a debouncing listener. unbind clears the two fields and
 * the listener, and throws if run again.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class HighSuccessDialog_ViewBinding<T extends HighSuccessDialog> implements Unbinder {
    protected T target;

    private View viewTvNext;

    @UiThread
    public HighSuccessDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target's handler takes no View, so none is passed and the tapped view is
                // dropped.
                target.onClick();
            }
        });
    }


    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNum1 = null;
        target.tvNum2 = null;

        // tv_next is reached through the stored view, since the dialog keeps no field for it.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;

        this.target = null;
    }
}
