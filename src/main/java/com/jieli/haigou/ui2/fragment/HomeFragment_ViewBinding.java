package com.jieli.haigou.ui2.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds four views of HomeFragment with no click handlers, so unbind() only nulls fields.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.idRecycleView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'idRecycleView'", RecyclerView.class);
    target.HomeParent = Utils.findRequiredView(source, R.id.home_parent, "field 'HomeParent'");
    target.mIvKsjq = Utils.findRequiredViewAsType(source, R.id.iv_ksjq, "field 'mIvKsjq'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.refresh = null;
    target.idRecycleView = null;
    target.HomeParent = null;
    target.mIvKsjq = null;

    this.target = null;
  }
}
