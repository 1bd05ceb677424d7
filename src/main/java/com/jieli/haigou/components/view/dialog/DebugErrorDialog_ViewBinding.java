/*
 * Binds DebugErrorDialog's title, tip and button fields from the decor view and forwards button
 * clicks to the dialog's onClick through a DebouncingOnClickListener. unbind nulls the three
 * fields, removes the listener and throws IllegalStateException if called twice.
 */
package com.jieli.haigou.components.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class DebugErrorDialog_ViewBinding implements Unbinder {

  private DebugErrorDialog target;

  /**
   * Held so unbind can remove the click listener installed below.
   */
  private View confirmView;

  @UiThread
  public DebugErrorDialog_ViewBinding(DebugErrorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugErrorDialog_ViewBinding(final DebugErrorDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    View view;
    target.tvQueding = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'"), R.id.tv_queding, "field 'tvQueding'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View receiveView) {
        // Delegates to the dialog, which still checks the id and ClickUtils before closing.
        target.onClick(receiveView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugErrorDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvTishi = null;
    target.tvQueding = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
