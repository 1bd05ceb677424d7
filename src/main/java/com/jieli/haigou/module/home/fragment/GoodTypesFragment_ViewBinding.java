/*
 * Binds GoodTypesFragment's grid, refresh layout and empty view by id from the fragment's root
 * view. No click listeners are bound, so unbind only nulls the three fields, throwing if it runs a
 * second time. viewEmpty is looked up as a plain View, so any view type works for that id.
 */
package com.jieli.haigou.module.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodTypesFragment_ViewBinding implements Unbinder {
    private GoodTypesFragment target;

    @UiThread
    public GoodTypesFragment_ViewBinding(GoodTypesFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // The required lookup throws if the source view has no view with this id.
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodTypesFragment target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refresh = null;
        target.viewEmpty = null;
    }
}
