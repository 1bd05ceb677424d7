/*
 * Connects MessageActivity's fields and onViewClicked to a layout. The constructor finds each
 * required view by id, stores it on target and gives the four clickable ones a debouncing listener
 * that calls onViewClicked. unbind reverses this: it nulls the four activity fields, detaches the
 * listeners and clears target, so a second call throws.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held only so unbind can detach their listeners; left_image and ly_menu2
   * are referenced only here.
   */
  private View viewTvAllread;

  private View viewRightImage;

  private View viewLeftImage;

  private View viewLyMenu2;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if tv2 is absent or is not a TextView.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_allread, "field 'tvAllread' and method 'onViewClicked'");
    target.tvAllread = Utils.castView(view, R.id.tv_allread, "field 'tvAllread'", TextView.class);
    viewTvAllread = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_image, "field 'mRightImage' and method 'onViewClicked'");
    target.mRightImage = Utils.castView(view, R.id.right_image, "field 'mRightImage'", ImageView.class);
    viewRightImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // touchFragment gets no click listener here; the activity sets its touch handling in
    // initViews.
    target.touchFragment = Utils.findRequiredViewAsType(source, R.id.touch_fragment, "field 'touchFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_menu2, "method 'onViewClicked'");
    viewLyMenu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv2 = null;
    target.tvAllread = null;
    target.mRightImage = null;
    target.touchFragment = null;

    // Listeners are removed before the references so a retained view cannot call back into the
    // activity.
    viewTvAllread.setOnClickListener(null);
    viewTvAllread = null;
    viewRightImage.setOnClickListener(null);
    viewRightImage = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewLyMenu2.setOnClickListener(null);
    viewLyMenu2 = null;

    this.target = null;
  }
}
