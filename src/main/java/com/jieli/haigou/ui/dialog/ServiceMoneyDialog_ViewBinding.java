/*
 * ButterKnife binding for ServiceMoneyDialog. The constructor assigns six TextView fields (the
 * title, four fee lines and the confirm button) and sends confirm clicks to onViewClicked. unbind
 * nulls the fields and removes the listener. If any required id is missing from the layout, the
 * constructor throws with the matching field description.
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

public class ServiceMoneyDialog_ViewBinding<T extends ServiceMoneyDialog> implements Unbinder {
  protected T target;

  private View viewQueding;

  @UiThread
  public ServiceMoneyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    viewQueding = view;
    // The clicked view is dropped because onViewClicked takes no parameters. The debouncing base
    // class collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvQueding = null;

    // The listener is removed before the reference is nulled, so the view no longer holds the
    // anonymous listener, which captures target.
    viewQueding.setOnClickListener(null);
    viewQueding = null;

    this.target = null;
  }
}
