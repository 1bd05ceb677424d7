/*
 * Binds ActiveActivity's title, refresh layout, list and no-data view by id from a root view, and
 * routes clicks on the back image to its onClick. Lookups go through Butter Knife's required-view
 * helpers, which throw when an id is missing, so the layout must hold all five ids. unbind clears
 * the fields and the listener and can run once.
 */
package com.jieli.haigou.module.home.fragment;

import android.view.View;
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

public class ActiveActivity_ViewBinding implements Unbinder {
    private ActiveActivity target;

    private View viewLeftImage;

    @UiThread
    public ActiveActivity_ViewBinding(ActiveActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActiveActivity_ViewBinding(final ActiveActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.active_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.active_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        viewLeftImage = view;
        // The debouncing listener filters clicks before ActiveActivity.onClick applies its own
        // ClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiveActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.lyNodata = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        viewLeftImage.setOnClickListener(null);
        viewLeftImage = null;
    }
}
