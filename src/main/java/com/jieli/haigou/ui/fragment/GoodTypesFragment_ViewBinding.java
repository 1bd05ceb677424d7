/*
 * ButterKnife binder for GoodTypesFragment. The constructor assigns the grid, the refresh layout
 * and the empty view from the inflated layout, failing with the field name if one is missing. The
 * empty view is bound as a plain View, so no type cast is checked. unbind sets them to null.
 */
package com.jieli.haigou.ui.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodTypesFragment_ViewBinding<T extends GoodTypesFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GoodTypesFragment_ViewBinding(final T target, View view) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredView(view, R.id.view_empty, "field 'viewEmpty'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refresh = null;
        target.viewEmpty = null;
    }
}
