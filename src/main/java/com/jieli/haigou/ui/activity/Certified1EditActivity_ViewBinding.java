/*
 * Binds the activity's three views by id and sends left_image clicks to onViewClicked through a
 * DebouncingOnClickListener. unbind clears those fields and drops the target.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class Certified1EditActivity_ViewBinding<T extends Certified1EditActivity> implements Unbinder {
    protected T target;

    private View leftImageView;

    @UiThread
    public Certified1EditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // names the field in the message.
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        leftImageView = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        leftImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerText = null;
        target.tvType = null;
        // leftImageView keeps its listener; only the target's fields are cleared here.
        target.recycleview = null;
    }
}
