/*
 * Binds AfterSaleRecordActivity's title text, order-number text and record list to views found
 * under a root view, and sends taps on the back image to the activity's onViewClicked. Every
 * lookup is required, so binding must happen after the layout is inflated. unbind reverses the
 * binding by nulling the activity's fields and detaching the listener, and it can run only once.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class AfterSaleRecordActivity_ViewBinding implements Unbinder {
  private AfterSaleRecordActivity target;

  private View viewLeftImage;

  @UiThread
  public AfterSaleRecordActivity_ViewBinding(AfterSaleRecordActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleRecordActivity_ViewBinding(final AfterSaleRecordActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AfterSaleRecordActivity target = this.target;
    // A second unbind finds target already null and throws here, before the listener teardown
    // below would touch a cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.tvOrderNo = null;
    target.mRecyclerView = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
