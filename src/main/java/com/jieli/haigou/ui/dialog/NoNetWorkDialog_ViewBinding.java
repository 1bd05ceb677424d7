/*
 * ButterKnife binding for NoNetWorkDialog. It assigns tvQueding and forwards its clicks, through a
 * debouncing listener, to the dialog's onClick. unbind detaches the listener and clears the
 * fields.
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

public class NoNetWorkDialog_ViewBinding<T extends NoNetWorkDialog> implements Unbinder {
  protected T target;

  private View viewQueding;

  @UiThread
  public NoNetWorkDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    viewQueding = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick only once.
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
    // Throws on a second call because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQueding = null;

    viewQueding.setOnClickListener(null);
    viewQueding = null;

    this.target = null;
  }
}
