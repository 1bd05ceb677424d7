/*
 * Wires a RegisterTishiDialog to its views. The constructor finds the message text view and the
 * confirm view, stores the text view in the dialog's field, and sends confirm clicks to the
 * dialog's onClick through a debouncing listener. unbind clears the field and the listener and
 * drops the references; it may run only once.
 */
package com.jieli.haigou.module.login.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class RegisterTishiDialog_ViewBinding implements Unbinder {
  private RegisterTishiDialog target;

  private View quedingView;

  @UiThread
  public RegisterTishiDialog_ViewBinding(RegisterTishiDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTishiDialog_ViewBinding(final RegisterTishiDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field when the id is absent or has another
    // type.
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'onClick'");
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTishiDialog target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tishi = null;

    quedingView.setOnClickListener(null);
    quedingView = null;
  }
}
