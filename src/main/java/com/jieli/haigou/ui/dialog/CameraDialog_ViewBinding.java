/*
 * Wires a CameraDialog to its layout. Each of tv_1, tv_2 and tv_3 gets a debouncing listener that
 * forwards to target.onClick, and tv_1 and tv_2 are also cast to TextView and stored in the
 * dialog's fields. unbind detaches all three listeners, clears the fields and references, and
 * refuses to run twice.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class CameraDialog_ViewBinding<T extends CameraDialog> implements Unbinder {
    protected T target;

    private View viewTv1;

    private View viewTv2;

    private View viewTv3;

    @UiThread
    public CameraDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // One local view is reused for each lookup; the same found view serves both the listener
        // and the field cast.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
        viewTv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
        viewTv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
        // tv_3 only gets a click handler, since the dialog declares no field for it.
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onClick'");
        viewTv3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        viewTv1.setOnClickListener(null);
        target.tv1 = null;
        viewTv1 = null;

        viewTv2.setOnClickListener(null);
        target.tv2 = null;
        viewTv2 = null;

        viewTv3.setOnClickListener(null);
        viewTv3 = null;

        this.target = null;
    }
}
