/*
 * Binds AfterSaleActivity's refreshLayout and mRecyclerView fields by view id when constructed
 * with the activity and its root view. A missing or wrongly typed view makes
 * findRequiredViewAsType throw, naming the field. unbind drops only the target reference and
 * leaves the activity's fields set.
 */
package com.jieli.haigou.ui2.activity.order;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleActivity_ViewBinding<T extends AfterSaleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AfterSaleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
