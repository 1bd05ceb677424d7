/*
 * Binds RTaobaoActivity's views and click handlers to a layout and removes them again in unbind.
 * The constructor looks up each required view by id and assigns it to the matching field on the
 * target. Four clickable views get a debouncing listener that forwards to target.onClick: the
 * login text, the agreement text, the show-password layout and the back image. Each of those views
 * is also kept in a private field so that unbind can detach its listener. unbind clears the
 * target's fields and the listeners, and a second call throws because the target reference is gone
 * by then.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ClearEditText;

public class RTaobaoActivity_ViewBinding<T extends RTaobaoActivity> implements Unbinder {
  /**
   * Held from construction until unbind. Null afterwards marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. The target's own
   * fields are nulled separately.
   */
  private View loginView;

  private View xieyiView;

  private View showPsdView;

  private View leftImageView;

  @UiThread
  public RTaobaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    // This local is reused for each clickable view. The matching private field keeps the reference
    // after the local is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
     loginView = view;
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
     xieyiView = view;
    xieyiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyLoginfast = Utils.findRequiredViewAsType(source, R.id.ly_loginfast, "field 'lyLoginfast'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_showpsd, "field 'lyShowpsd' and method 'onClick'");
    target.lyShowpsd = Utils.castView(view, R.id.ly_showpsd, "field 'lyShowpsd'", LinearLayout.class);
     showPsdView = view;
    showPsdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image gets only a click handler and no field on the target, so unbind has nothing
    // to null on the target for it.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    leftImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the last step of the first call set this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPsd = null;
    target.tvLogin = null;
    target.tvXieyi = null;
    target.lyLoginfast = null;
    target.lyShowpsd = null;

     // Detaching the listeners stops the views from calling onClick on an activity whose bindings
     // are gone.
     loginView.setOnClickListener(null);
     loginView = null;

     xieyiView.setOnClickListener(null);
     xieyiView = null;

     showPsdView.setOnClickListener(null);
     showPsdView = null;

     leftImageView.setOnClickListener(null);
     leftImageView = null;


    this.target = null;
  }
}
