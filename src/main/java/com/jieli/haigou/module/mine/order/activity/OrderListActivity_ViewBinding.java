/*
 * Binds the title text view onto an OrderListActivity and routes clicks on the back view to its
 * onViewClicked method. The back view is kept here so unbind can detach its listener. unbind nulls
 * the activity's field and throws IllegalStateException if called a second time.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View viewLeftImage;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException at bind time if center_text is missing or is not a TextView.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    // left_image gets only a listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeat call hits the check above.
    this.target = null;

    target.centerText = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
