/*
 * Binds the two tab texts, their underline views and the title onto an OrderListBorrowActivity.
 * Clicks on both tabs and on the back view go to the activity's onClick method. The three
 * clickable views are kept here so unbind can detach their listeners. unbind then nulls the
 * activity's fields and throws IllegalStateException if called a second time.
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

public class OrderListBorrowActivity_ViewBinding implements Unbinder {
  private OrderListBorrowActivity target;

  private View viewTextWhite;

  private View viewTextBorrow;

  private View viewLeftImage;

  @UiThread
  public OrderListBorrowActivity_ViewBinding(OrderListBorrowActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListBorrowActivity_ViewBinding(final OrderListBorrowActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // The view is looked up once as a plain View, so the same reference serves both the field and
    // the listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_white, "field 'mTextWhite' and method 'onClick'");
    target.mTextWhite = Utils.castView(view, R.id.text_white, "field 'mTextWhite'", TextView.class);
    viewTextWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_borrow, "field 'mTextBorrow' and method 'onClick'");
    target.mTextBorrow = Utils.castView(view, R.id.text_borrow, "field 'mTextBorrow'", TextView.class);
    viewTextBorrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The underline views are bound as plain View, so no type check is made for them, only a check
    // that they are present.
    target.mViewWhite = Utils.findRequiredView(source, R.id.view_white, "field 'mViewWhite'");
    target.mViewBorrow = Utils.findRequiredView(source, R.id.view_borrow, "field 'mViewBorrow'");
    // left_image gets only a listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListBorrowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeat call hits the check above.
    this.target = null;

    target.mTextTitle = null;
    target.mTextWhite = null;
    target.mTextBorrow = null;
    target.mViewWhite = null;
    target.mViewBorrow = null;

    // Each listener captures the activity, so removing it ends that reference from the view before
    // the kept field is nulled.
    viewTextWhite.setOnClickListener(null);
    viewTextWhite = null;
    viewTextBorrow.setOnClickListener(null);
    viewTextBorrow = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
