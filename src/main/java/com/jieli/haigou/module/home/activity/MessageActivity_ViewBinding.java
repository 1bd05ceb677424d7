/*
 * Connects MessageActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view inside source and stores it in the matching activity field.
 * It gives right_image, tv_allread and left_image debouncing click listeners that all call
 * onViewClicked. The three clickable views are also kept here so unbind can detach their listeners
 * after nulling the activity fields.
 */
package com.jieli.haigou.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private MessageActivity target;

    private View rightImageView;
    private View allReadView;
    private View leftImageView;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity activity) {
        // The activity's decor view serves as the search root, so every bound id must be somewhere
        // in its window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
        // One lookup serves both the mImageRight field and the click binding; castView then checks
        // that it is an ImageView.
        View rightImageView = Utils.findRequiredView(source, R.id.right_image, "field 'mImageRight' and method 'onViewClicked'");
        target.mImageRight = Utils.castView(rightImageView, R.id.right_image, "field 'mImageRight'", ImageView.class);
        // Kept only so unbind can remove the listener.
        this.rightImageView = rightImageView;
        rightImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View allReadView = Utils.findRequiredView(source, R.id.tv_allread, "field 'tvAllread' and method 'onViewClicked'");
        target.tvAllread = Utils.castView(allReadView, R.id.tv_allread, "field 'tvAllread'", TextView.class);
        this.allReadView = allReadView;
        allReadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.touchFragment = Utils.findRequiredViewAsType(source, R.id.touch_fragment, "field 'touchFragment'", LinearLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
        // left_image has a click binding but no field, so it is never cast.
        View leftImageView = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        this.leftImageView = leftImageView;
        leftImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mImageRight = null;
        target.tvAllread = null;
        target.touchFragment = null;
        target.recycle = null;
        target.recyclerView = null;
        target.lyNodata = null;

        // Listeners are removed so the views no longer call back into the released activity.
        rightImageView.setOnClickListener(null);
        rightImageView = null;

        allReadView.setOnClickListener(null);
        allReadView = null;

        leftImageView.setOnClickListener(null);
        leftImageView = null;
    }
}
