/*
 * Binds the three views of HomeHeaderClassify1Adapter's holder in the constructor and nulls them
 * in unbind; each lookup throws if the special-item layout lacks the id or has another view class
 * there, and a second unbind throws because target is already null.
 */
package com.jieli.haigou.ui2.adapter;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class HomeHeaderClassify1Adapter$HomeHeaderClassify1Holder_ViewBinding<T extends HomeHeaderClassify1Adapter.HomeHeaderClassify1Holder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeHeaderClassify1Adapter$HomeHeaderClassify1Holder_ViewBinding(T target, View source) {
        this.target = target;

        target.homeActivityClassify1Header = Utils.findRequiredViewAsType(source, R.id.home_activity_classify1_header, "field 'homeActivityClassify1Header'", TextView.class);
        // Must be a RecyclerView, since the adapter sets a grid layout manager and goods adapter
        // on it.
        target.homeActivityClassify1Recycler = Utils.findRequiredViewAsType(source, R.id.home_activity_classify1_recycler, "field 'homeActivityClassify1Recycler'", RecyclerView.class);
        target.homeActivityClassify1 = Utils.findRequiredViewAsType(source, R.id.home_activity_classify1, "field 'homeActivityClassify1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeActivityClassify1Header = null;
        target.homeActivityClassify1Recycler = null;
        target.homeActivityClassify1 = null;
    }
}
