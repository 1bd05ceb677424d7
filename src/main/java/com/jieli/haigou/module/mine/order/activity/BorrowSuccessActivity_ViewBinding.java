/*
 * Connects a BorrowSuccessActivity to its layout by binding three text fields and forwarding
 * clicks on text_next and left_image to the activity's onClick. Lookups use ButterKnife's Utils
 * helpers, which throw if a required id is missing. unbind clears the target first, so it works
 * once, then nulls the fields and detaches both listeners so the activity's views are released.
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

public class BorrowSuccessActivity_ViewBinding implements Unbinder {
  private BorrowSuccessActivity target;

  private View textNextView;

  private View leftImageView;

  @UiThread
  public BorrowSuccessActivity_ViewBinding(BorrowSuccessActivity target) {
    // Uses the decor view as root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowSuccessActivity_ViewBinding(final BorrowSuccessActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'mTextAmount'", TextView.class);
    View view;
    // The same view instance becomes both the mTextNext field and the click source.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    textNextView = view;
    // Repeat clicks are dropped by the debouncing listener before doClick forwards the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_image only gets a listener and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowSuccessActivity target = this.target;
    // A second unbind throws here instead of clearing views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextAmount = null;
    target.mTextNext = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity.
    textNextView.setOnClickListener(null);
    textNextView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
