/*
 * Binds a PayResultActivity to its layout. The constructor finds thirteen views by id and stores
 * them in the activity's fields. It gives five views a click listener that forwards to the
 * activity's single onClick, which then branches on the view id. unbind runs once, nulling every
 * field and detaching every listener.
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

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check on it is what makes a second unbind fail.
   */
  private PayResultActivity target;

  /**
   * These five references are kept so unbind can remove the listeners. The two left-button views
   * have no matching activity field, so these are the only handles on them.
   */
  private View viewTextSuccessRight;
  private View viewTextFailedRight;
  private View viewLeftImage;
  private View viewTextSuccessLeft;
  private View viewTextFaildLeft;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so the layout and the activity must stay in step.
    target.mLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'mLayoutSuccess'", LinearLayout.class);
    target.mLayoutFaild = Utils.findRequiredViewAsType(source, R.id.layout_faild, "field 'mLayoutFaild'", LinearLayout.class);
    target.mTextResultSuccess = Utils.findRequiredViewAsType(source, R.id.text_result_success, "field 'mTextResultSuccess'", TextView.class);
    target.mTextResultFailed = Utils.findRequiredViewAsType(source, R.id.text_result_failed, "field 'mTextResultFailed'", TextView.class);
    target.mTextFaildReason = Utils.findRequiredViewAsType(source, R.id.text_faild_reason, "field 'mTextFaildReason'", TextView.class);
    // One lookup serves both the field and the listener: findRequiredView gets the view, and
    // castView checks it is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.text_success_right, "field 'mTextSuccessRight' and method 'onClick'");
    target.mTextSuccessRight = Utils.castView(view, R.id.text_success_right, "field 'mTextSuccessRight'", TextView.class);
    viewTextSuccessRight = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the clicked
    // view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClick(p_clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_failed_right, "field 'mTextFailedRight' and method 'onClick'");
    target.mTextFailedRight = Utils.castView(view, R.id.text_failed_right, "field 'mTextFailedRight'", TextView.class);
    viewTextFailedRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClick(p_clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "field 'mLeftImage' and method 'onClick'");
    // No cast is needed because mLeftImage is declared as a plain View.
    target.mLeftImage = view;
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClick(p_clickedView);
      }
    });
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mImageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'mImageResult'", ImageView.class);
    target.mLayoutQuota = Utils.findRequiredViewAsType(source, R.id.layout_quota, "field 'mLayoutQuota'", LinearLayout.class);
    target.mTextQuota = Utils.findRequiredViewAsType(source, R.id.text_quota, "field 'mTextQuota'", TextView.class);
    // Click-only binding: the view is found and listened to but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.text_success_left, "method 'onClick'");
    viewTextSuccessLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClick(p_clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_faild_left, "method 'onClick'");
    viewTextFaildLeft = view;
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
    PayResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind throws above.
    this.target = null;

    target.mLayoutSuccess = null;
    target.mLayoutFaild = null;
    target.mTextResultSuccess = null;
    target.mTextResultFailed = null;
    target.mTextFaildReason = null;
    target.mTextSuccessRight = null;
    target.mTextFailedRight = null;
    target.mLeftImage = null;
    target.mCenterText = null;
    target.mWebView = null;
    target.mImageResult = null;
    target.mLayoutQuota = null;
    target.mTextQuota = null;

    // Removing each listener lets the views drop the anonymous classes that capture the activity.
    viewTextSuccessRight.setOnClickListener(null);
    viewTextSuccessRight = null;
    viewTextFailedRight.setOnClickListener(null);
    viewTextFailedRight = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewTextSuccessLeft.setOnClickListener(null);
    viewTextSuccessLeft = null;
    viewTextFaildLeft.setOnClickListener(null);
    viewTextFaildLeft = null;
  }
}
