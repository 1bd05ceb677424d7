/*
 * Butter Knife binding for ZhifuResultActivity. The constructor looks up six views in source and
 * writes them into the activity's fields, and it gives four clickable views debounced listeners
 * that all call onViewClicked; unbind clears the fields. Lookups run in order, so a missing
 * required view throws before later views are bound.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class ZhifuResultActivity_ViewBinding<T extends ZhifuResultActivity> implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the bindings as already cleared.
     */
    protected T target;

    private View leftImage1View;
    private View tv2View;
    private View leftImageView;
    private View tv1View;

    @UiThread
    public ZhifuResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method for the error Butter Knife raises
        // when R.id.left_image1 is not found in source.
        view = Utils.findRequiredView(source, R.id.left_image1, "field 'leftImage1' and method 'onViewClicked'");
        target.leftImage1 = Utils.castView(view, R.id.left_image1, "field 'leftImage1'", ImageView.class);
        leftImage1View = view;
        // Debouncing means a rapid second tap is ignored rather than calling onViewClicked twice.
        leftImage1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
        tv2View = view;
        tv2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // left_image and tv_1 only receive listeners and are stored in no target field, which is
        // why unbind does not null them.
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        leftImageView = view;
        leftImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
        tv1View = view;
        tv1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks this binding as used before the target's view fields
        // are released below.
        this.target = null;

        target.leftImage1 = null;
        target.centerText = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvError = null;
        target.tv2 = null;
    }
}
