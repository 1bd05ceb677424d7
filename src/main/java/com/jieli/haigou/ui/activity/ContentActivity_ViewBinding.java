/*
 * Wires ContentActivity's title, list, side bar and side-bar label into the target's fields, and
 * routes taps on the back image to the target's onClick. unbind reverses this by clearing the same
 * four fields and the listener, and it may run once per binding.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.SideBar;

public class ContentActivity_ViewBinding<T extends ContentActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the click listener, since no target field stores this view.
     */
    private View leftImageView;

    @UiThread
    public ContentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", ListView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
        target.tvSidebar = Utils.findRequiredViewAsType(source, R.id.tv_sidebar, "field 'tvSidebar'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        leftImageView = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap does not
        // call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerText = null;
        target.recycle = null;
        target.sideBar = null;
        target.tvSidebar = null;

        leftImageView.setOnClickListener(null);
    }
}
