/*
 * Assigns the borrow-order fragment's list, refresh layout and empty-state panel from its inflated
 * layout. unbind clears those fields so the fragment no longer holds the views. Each lookup throws
 * at once, naming the field, if its id is missing or the view is of another type.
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

public class BorrowOrderFragment_ViewBinding implements Unbinder {
  private BorrowOrderFragment target;

  @UiThread
  public BorrowOrderFragment_ViewBinding(BorrowOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mLayoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowOrderFragment target = this.target;
    // target is nulled first, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refresh = null;
    target.mLayoutNoData = null;
  }
}
