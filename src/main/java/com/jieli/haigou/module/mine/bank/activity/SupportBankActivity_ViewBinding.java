/*
 * Connects SupportBankActivity's title, bank list and back-arrow click to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the other searches a given root. Each view is a required lookup, so a missing or
 * mistyped id fails when binding happens.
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

public class SupportBankActivity_ViewBinding implements Unbinder {
  private SupportBankActivity target;

  private View leftImageView;

  @UiThread
  public SupportBankActivity_ViewBinding(SupportBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportBankActivity_ViewBinding(final SupportBankActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_bank, "field 'recyclerView'", RecyclerView.class);
    // The back arrow is kept so that unbind can detach the listener set on it below.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Debounced clicks are passed to the activity's onClick, which acts on the clicked view's
        // id.
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SupportBankActivity target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.recyclerView = null;

    // Removing the click listener drops the anonymous class and its reference to the activity.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
