/*
 * Finds the five text views of MessageDetailActivity's layout in source and stores them in its
 * fields. It routes clicks on left_image through a debouncing listener to onClick. unbind nulls
 * those fields, detaches the listener and clears target, and throws if called a second time.
 */
package com.jieli.haigou.module.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    /**
     * Held only so unbind can detach its click listener.
     */
    private View backView;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        // Binds against the activity's decor view, so the ids are looked up across its whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAppname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tvAppname'", TextView.class);
        // Only a click binding exists for left_image, so the view is not cast to a type.
        View view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        // A null target means unbind already ran; the check stops it from running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerText = null;
        target.tvContent = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvAppname = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
