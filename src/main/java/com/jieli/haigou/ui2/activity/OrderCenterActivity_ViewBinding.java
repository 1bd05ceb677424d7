/*
 * Connects OrderCenterActivity's bound fields to views found by id under a root view. It also
 * sends clicks on the right text and the back image to onViewClicked, which tells the two apart by
 * view id.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

/**
 * Keeps the target and the two clickable views so that unbind can detach their listeners.
 */
public class OrderCenterActivity_ViewBinding<T extends OrderCenterActivity> implements Unbinder {
    protected T target;

    private View viewRightText;

    private View viewLeftImage;

    @UiThread
    public OrderCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        // findRequiredView throws with the quoted description if the id is missing. The same view
        // then serves as both the rightText field and a click source.
        View view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        viewRightText = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.switchview = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'switchview'", SwipeRefreshLayout.class);
        // left_image has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        viewLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.centerText = null;
        target.rightText = null;
        target.lyNodata = null;
        target.recyclerView = null;
        target.switchview = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewLeftImage.setOnClickListener(null);
        viewLeftImage = null;

        this.target = null;
    }
}
