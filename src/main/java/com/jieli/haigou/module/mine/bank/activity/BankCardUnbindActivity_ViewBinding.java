/*
 * Connects BankCardUnbindActivity's title, list and back-arrow click to views found in its layout,
 * and undoes this on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any root it is given. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field.
 */
package com.jieli.haigou.module.mine.bank.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class BankCardUnbindActivity_ViewBinding implements Unbinder {
  private BankCardUnbindActivity target;

  private View leftImageView;

  @UiThread
  public BankCardUnbindActivity_ViewBinding(BankCardUnbindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardUnbindActivity_ViewBinding(final BankCardUnbindActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    // The back arrow is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every debounced click is forwarded with the clicked view, and the activity's onClick
        // switches on that view's id.
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BankCardUnbindActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
