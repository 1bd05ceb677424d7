/*
 * Binds an ExitDialog. tv_title is stored as a TextView field, while tv_quxiao and tv_queding are
 * each stored as fields and also given debouncing listeners that forward to target.onClick. unbind
 * detaches the listeners, nulls all three fields and the kept views, and throws on a repeat call.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class ExitDialog_ViewBinding<T extends ExitDialog> implements Unbinder {
    protected T target;

    private View viewTvQuxiao;

    private View viewTvQueding;

    @UiThread
    public ExitDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View view;
        // The description names both the field and the method, so a missing view reports both in
        // its error.
        view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onClick'");
        viewTvQuxiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cast happens after the listener is set, so a view that is not a TextView fails here,
        // not at lookup.
        target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
        viewTvQueding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    }


    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;

        // The listener is removed before the reference it is reached through is nulled.
        viewTvQuxiao.setOnClickListener(null);
        target.tvQuxiao = null;
        viewTvQuxiao = null;

        viewTvQueding.setOnClickListener(null);
        target.tvQueding = null;
        viewTvQueding = null;

        this.target = null;
    }
}
