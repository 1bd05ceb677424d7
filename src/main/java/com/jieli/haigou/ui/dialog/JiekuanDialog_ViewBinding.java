/*
 * ButterKnife binding for JiekuanDialog. The constructor fills the dialog's three TextView fields
 * from the source view and routes confirm clicks to onClick, and unbind reverses all of it.
 * ButterKnife.bind creates it, and unbind may run only once per instance.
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

public class JiekuanDialog_ViewBinding<T extends JiekuanDialog> implements Unbinder {
  protected T target;

  private View viewQueding;

  @UiThread
  public JiekuanDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    // Looked up once and kept in viewQueding so that unbind can remove the same listener. A
    // missing view throws an exception carrying this description.
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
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
    // A second unbind fails here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTishi = null;
    target.tvQueding = null;

    viewQueding.setOnClickListener(null);
    viewQueding = null;

    this.target = null;
  }
}
