/*
 * ButterKnife binding for RegisterTishiDialog. It assigns tv_tishi and hooks tv_queding's clicks
 * to onClick without storing that button on the dialog.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class RegisterTishiDialog_ViewBinding<T extends RegisterTishiDialog> implements Unbinder {
  protected T target;

  private View viewQueding;

  @UiThread
  public RegisterTishiDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    // The description names only the method because the dialog has no field for this view.
    // viewQueding keeps the reference so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'onClick'");
    viewQueding = view;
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
    T target = this.target;
    // A second unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_tishi = null;

    viewQueding.setOnClickListener(null);
    viewQueding = null;

    this.target = null;
  }
}
