/*
 * Binds CommonTipDialog's text and button fields from the dialog's decor view and routes button
 * clicks to the dialog's onClick through ButterKnife's DebouncingOnClickListener. unbind clears
 * the fields and removes the click listener, and a second call throws IllegalStateException.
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

public class CommonTipDialog_ViewBinding implements Unbinder {

  private CommonTipDialog target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View confirmView;

  @UiThread
  public CommonTipDialog_ViewBinding(CommonTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTipDialog_ViewBinding(final CommonTipDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // findRequiredView followed by castView both finds and type-checks the button, keeping the raw
    // View in view for the listener.
    target.tvQueding = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'"), R.id.tv_queding, "field 'tvQueding'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View receiveView) {
        target.onClick(receiveView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTipDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvContent = null;
    target.tvQueding = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
