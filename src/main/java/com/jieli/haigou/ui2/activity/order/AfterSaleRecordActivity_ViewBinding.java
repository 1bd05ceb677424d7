/*
 * Binds AfterSaleRecordActivity's order-number TextView and RecyclerView from the layout by id,
 * and fails with the quoted field name if either view is missing or has another type. unbind nulls
 * both fields and the target, so a second unbind call throws IllegalStateException.
 */
package com.jieli.haigou.ui2.activity.order;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class AfterSaleRecordActivity_ViewBinding<T extends AfterSaleRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AfterSaleRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNo = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
