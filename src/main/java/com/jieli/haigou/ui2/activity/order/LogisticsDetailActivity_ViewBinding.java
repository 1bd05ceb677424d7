/*
 * Binds LogisticsDetailActivity's RecyclerView and title TextView from the layout by id, and fails
 * with the quoted field name if either view is missing or has another type. unbind nulls both
 * fields and the target, so a second unbind call throws IllegalStateException.
 */
package com.jieli.haigou.ui2.activity.order;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class LogisticsDetailActivity_ViewBinding<T extends LogisticsDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLogistcsDetalTitle = Utils.findRequiredViewAsType(source, R.id.tv_logistcs_detal_title, "field 'tvLogistcsDetalTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvLogistcsDetalTitle = null;

    this.target = null;
  }
}
