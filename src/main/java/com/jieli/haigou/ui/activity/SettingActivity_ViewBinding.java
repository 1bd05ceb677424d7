/*
 * Binds SettingActivity's title text and switch fields and routes clicks from five views to its
 * onClick method. Each clickable view is kept in a private field so unbind can detach its
 * listener. unbind nulls the two target fields, removes all five listeners and clears the target;
 * after that, a second call throws.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.SwitchView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the target has no field for this view.
   */
  private View viewLeftImage;

  private View viewLy1;

  private View viewLy2;

  private View viewLy3;

  private View viewLoginout;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every listener lookup, and each result is copied to its own field
    // before the next lookup overwrites it.
    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.switchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchview'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    // The debouncing listener suppresses rapid repeated clicks before it forwards the view to
    // onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_1, "method 'onClick'");
    viewLy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_2, "method 'onClick'");
    viewLy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_3, "method 'onClick'");
    viewLy3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_loginout, "method 'onClick'");
    viewLoginout = view;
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
    T target = this.target;
    // Fails fast when unbind has already run, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerText = null;
    target.switchview = null;

    // Each listener is removed before its view reference is dropped. Nulling first would lose the
    // handle needed to detach it, and the listener captures the target, so the view would keep the
    // activity reachable.
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewLy1.setOnClickListener(null);
    viewLy1 = null;
    viewLy2.setOnClickListener(null);
    viewLy2 = null;
    viewLy3.setOnClickListener(null);
    viewLy3 = null;
    viewLoginout.setOnClickListener(null);
    viewLoginout = null;

    this.target = null;
  }
}
