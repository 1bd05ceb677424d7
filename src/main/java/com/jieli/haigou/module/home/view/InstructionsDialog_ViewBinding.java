/*
 * Connects InstructionsDialog to its window. The constructor finds text_bottom, attaches a
 * debounced listener that calls the dialog's onClick, and keeps the view so unbind can remove the
 * listener. unbind can succeed only once per binding.
 */
package com.jieli.haigou.module.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class InstructionsDialog_ViewBinding implements Unbinder {
  private InstructionsDialog target;

  private View viewTextBottom;

  @UiThread
  public InstructionsDialog_ViewBinding(InstructionsDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content view must already
    // be set. Otherwise the required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionsDialog_ViewBinding(final InstructionsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_bottom, "method 'onClick'");
    viewTextBottom = view;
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
    InstructionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the view's link to the anonymous listener that captures the
    // dialog.
    viewTextBottom.setOnClickListener(null);
    viewTextBottom = null;
  }
}
