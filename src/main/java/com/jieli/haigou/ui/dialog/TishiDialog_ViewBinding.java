/*
 * ButterKnife binding that assigns TishiDialog's single text view and clears it in unbind. It has
 * no listeners to detach.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class TishiDialog_ViewBinding<T extends TishiDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TishiDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks a TextView with id tv_tishi.
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_tishi = null;

    this.target = null;
  }
}
