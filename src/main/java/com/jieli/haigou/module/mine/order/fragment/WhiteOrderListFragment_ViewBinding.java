/*
 * Assigns the white-order fragment's list, refresh layout and empty-state panel from its inflated
 * layout. unbind clears those fields when the views go away. Each lookup throws immediately,
 * naming the field, when the id is missing or the view type doesn't match.
 */
package com.jieli.haigou.module.mine.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WhiteOrderListFragment_ViewBinding implements Unbinder {
  private WhiteOrderListFragment target;

  @UiThread
  public WhiteOrderListFragment_ViewBinding(WhiteOrderListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mLayoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteOrderListFragment target = this.target;
    // Clearing target first turns a second unbind into an exception rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refresh = null;
    target.mLayoutNoData = null;
  }
}
