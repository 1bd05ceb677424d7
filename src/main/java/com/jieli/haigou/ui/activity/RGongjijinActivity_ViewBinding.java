/*
 * Binds RGongjijinActivity's view fields to views found under the source view, and routes clicks
 * on six views to its onClick through ButterKnife's debouncing listener. The constructor does
 * every lookup. unbind clears the target's view fields and may run only once.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ClearEditText;

/**
 * T allows the same binding to serve a subclass of the activity.
 */
public class RGongjijinActivity_ViewBinding<T extends RGongjijinActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Holds a clickable view that was given a listener in the constructor.
   */
  private View tvLoginClick;

  private View tvLeftClick;

  private View tvCenterClick;

  private View tvRightClick;

  private View ivYzmClick;

  private View leftImageClick;

  @UiThread
  public RGongjijinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field in that error.
    target.lyLoginfast = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ly_loginfast, "field 'lyLoginfast'", LinearLayout.class);
    View view;
    // A single lookup serves both the field and its click listener, and castView checks the view's
    // type.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = butterknife.internal.Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClick = view;
    // The debouncing listener drops further taps until the main loop has run once, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = butterknife.internal.Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_center, "field 'tv_center' and method 'onClick'");
    target.tv_center = butterknife.internal.Utils.castView(view, R.id.tv_center, "field 'tv_center'", TextView.class);
    tvCenterClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = butterknife.internal.Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // v_1 and v_2 are declared as plain View, so no cast is needed.
    target.v_1 = butterknife.internal.Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.v_2 = butterknife.internal.Utils.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.ly_center = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ly_center, "field 'ly_center'", LinearLayout.class);
    target.lyAll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ly_all, "field 'lyAll'", LinearLayout.class);
    target.etYzm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", ClearEditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_yzm, "field 'ivYzm' and method 'onClick'");
    target.ivYzm = butterknife.internal.Utils.castView(view, R.id.iv_yzm, "field 'ivYzm'", ImageView.class);
    ivYzmClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lyYzm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ly_yzm, "field 'lyYzm'", LinearLayout.class);
    target.tv_tishi = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    // left_image only gets a click listener; the activity has no field for it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the click listeners stay attached to the views.
    target.lyLoginfast = null;
    target.tvLogin = null;
    target.tv_left = null;
    target.tv_center = null;
    target.tv_right = null;
    target.v_1 = null;
    target.v_2 = null;
    target.ly_center = null;
    target.lyAll = null;
    target.etYzm = null;
    target.ivYzm = null;
    target.lyYzm = null;
    target.tv_tishi = null;
  }
}
