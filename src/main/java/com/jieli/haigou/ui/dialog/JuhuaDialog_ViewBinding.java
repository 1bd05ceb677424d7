/*
 * ButterKnife binding that attaches the dialog's single TextView field to the view with id
 * tv_dialog and clears it in unbind. No click listeners are involved.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class JuhuaDialog_ViewBinding<T extends JuhuaDialog> implements Unbinder {
  protected T target;

  @UiThread
  public JuhuaDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
