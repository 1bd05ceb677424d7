/*
 * ButterKnife binder for ActiveFragment. The constructor finds the refresh layout, the list and
 * the no-data view in the inflated layout and assigns them to the fragment's fields; it throws
 * with the field name if an id is missing or has another type. unbind clears those fields and the
 * target.
 */
package com.jieli.haigou.ui.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiveFragment_ViewBinding<T extends ActiveFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ActiveFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.active_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.active_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.lyNodata = null;
    }
}
