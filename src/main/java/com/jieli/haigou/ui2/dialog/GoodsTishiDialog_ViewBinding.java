/*
 * Connects a GoodsTishiDialog's message and confirm views to its fields, ButterKnife style, and
 * routes confirm clicks to the dialog's onClick with the clicked view.
 */
package com.jieli.haigou.ui2.dialog;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jieli.haigou.R;

public class GoodsTishiDialog_ViewBinding<T extends GoodsTishiDialog> implements Unbinder {
  protected T target;

  private View viewTvQueding;

  @UiThread
  public GoodsTishiDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    // The one lookup serves both the field and the click handler, so the view is cast to TextView
    // for the field.
    target.tvQueding = butterknife.internal.Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    viewTvQueding = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws; the first clears both fields and the listener so nothing keeps a
    // reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvQueding = null;
    viewTvQueding.setOnClickListener(null);
    viewTvQueding = null;
  }
}
