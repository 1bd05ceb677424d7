/*
 * Binds a PayRepaymentHistoryActivity to its layout. The constructor finds the title text and list
 * views by id and stores them in the activity's fields, and sends back-image clicks to the
 * activity's onClick. unbind undoes this once.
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

public class PayRepaymentHistoryActivity_ViewBinding implements Unbinder {
  private PayRepaymentHistoryActivity target;

  private View viewLeftImage;

  @UiThread
  public PayRepaymentHistoryActivity_ViewBinding(PayRepaymentHistoryActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRepaymentHistoryActivity_ViewBinding(final PayRepaymentHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClick(p_clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRepaymentHistoryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call throw above instead of running twice.
    this.target = null;

    target.mTextTitle = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
