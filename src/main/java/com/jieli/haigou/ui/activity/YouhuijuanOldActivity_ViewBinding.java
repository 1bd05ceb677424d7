/*
 * Connects a YouhuijuanOldActivity to its layout: the tie and mianxi views are stored in the
 * activity's fields and wired to onClick, ll_yyj and center_text are looked up as plain fields,
 * and the back image is wired to onClick only. Listeners are debounced, and unbind clears the
 * fields and listeners and then the target.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YouhuijuanOldActivity_ViewBinding<T extends YouhuijuanOldActivity> implements Unbinder {
  protected T target;

  private View tieView;

  private View mianxiView;

  private View leftImageView;

  @UiThread
  public YouhuijuanOldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view object both fills target.tieView and receives the listener, so the activity's
    // selected-state checks and the click handling refer to one instance.
    view = Utils.findRequiredView(source, R.id.tie, "field 'tieView' and method 'onClick'");
    target.tieView = view;
    tieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mianxi, "field 'mianxiView' and method 'onClick'");
    target.mianxiView = view;
    mianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlYyj = Utils.findRequiredView(source, R.id.ll_yyj, "field 'mLlYyj'");
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means this binding has already been released, so repeated unbind calls are
    // ignored.
    if (target == null) {
      return;
    }
    target.tieView = null;
    target.mianxiView = null;
    target.mLlYyj = null;
    target.centerText = null;

    tieView.setOnClickListener(null);
    tieView = null;
    mianxiView.setOnClickListener(null);
    mianxiView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;

    target = null;
  }

}
