/*
 * Binds a PayResultBorrowActivity to its layout. The constructor finds twelve views by id and
 * stores them in the activity's fields, and attaches click listeners to four views, all forwarding
 * to the activity's onClick, which branches on the id. text_next is both a field and a click
 * target, while text_left, text_right and left_image are click-only. unbind runs once, nulling the
 * fields and detaching the four listeners.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class PayResultBorrowActivity_ViewBinding implements Unbinder {
  private PayResultBorrowActivity target;

  /**
   * Held only so unbind can detach listeners; three of these views have no field on the activity.
   */
  private View viewTextNext;
  private View viewTextLeft;
  private View viewTextRight;
  private View viewLeftImage;

  @UiThread
  public PayResultBorrowActivity_ViewBinding(PayResultBorrowActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultBorrowActivity_ViewBinding(final PayResultBorrowActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.mTextResult = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'mTextResult'", TextView.class);
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mImageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'mImageResult'", ImageView.class);
    // A single lookup feeds both the field and the listener; castView checks the type before
    // storing.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // Repeat clicks are filtered before doClick forwards the view to onClick, which branches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClick(p_clickedView);
      }
    });
    target.mLayoutDouble = Utils.findRequiredViewAsType(source, R.id.layout_double, "field 'mLayoutDouble'", LinearLayout.class);
    target.mTextFailedReason = Utils.findRequiredViewAsType(source, R.id.text_failed_reason, "field 'mTextFailedReason'", TextView.class);
    target.mImageResultDescribe = Utils.findRequiredViewAsType(source, R.id.image_result_describe, "field 'mImageResultDescribe'", ImageView.class);
    target.mLayoutPromoteWhite = Utils.findRequiredViewAsType(source, R.id.layout_promote_white, "field 'mLayoutPromoteWhite'", LinearLayout.class);
    target.mLayoutPromoteBorrow = Utils.findRequiredViewAsType(source, R.id.layout_promote_borrow, "field 'mLayoutPromoteBorrow'", LinearLayout.class);
    target.mTextPromoteWhite = Utils.findRequiredViewAsType(source, R.id.text_promote_white, "field 'mTextPromoteWhite'", TextView.class);
    target.mTextPromoteBorrow = Utils.findRequiredViewAsType(source, R.id.text_promote_borrow, "field 'mTextPromoteBorrow'", TextView.class);
    // Click-only binding: found and listened to, but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.text_left, "method 'onClick'");
    viewTextLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClick(p_clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "method 'onClick'");
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClick(p_clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClick(p_clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultBorrowActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind throws above.
    this.target = null;

    target.mTextResult = null;
    target.mCenterText = null;
    target.mWebView = null;
    target.mImageResult = null;
    target.mTextNext = null;
    target.mLayoutDouble = null;
    target.mTextFailedReason = null;
    target.mImageResultDescribe = null;
    target.mLayoutPromoteWhite = null;
    target.mLayoutPromoteBorrow = null;
    target.mTextPromoteWhite = null;
    target.mTextPromoteBorrow = null;

    // Removing the listeners lets these views drop the anonymous classes that capture the
    // activity.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewTextLeft.setOnClickListener(null);
    viewTextLeft = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
