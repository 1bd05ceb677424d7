/*
 * Binder for JingDongWebView. The constructor assigns four views to the activity and sends clicks
 * on two image views to onViewClicked. unbind clears these fields, detaches the listeners and
 * throws if it runs a second time.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.X5WebView;

public class JingDongWebView_ViewBinding<T extends JingDongWebView> implements Unbinder {
  protected T target;

  private View viewLeftImage1;

  private View viewLeftImage;

  @UiThread
  public JingDongWebView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", X5WebView.class);
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    // left_image1 is both a field and a click target, so it is found once and then cast.
    // left_image is only a click target and gets no activity field.
    view = Utils.findRequiredView(source, R.id.left_image1, "field 'leftImage1' and method 'onViewClicked'");
    target.leftImage1 = Utils.castView(view, R.id.left_image1, "field 'leftImage1'", ImageView.class);
    viewLeftImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerText = null;
    target.webview = null;
    target.pg1 = null;
    target.leftImage1 = null;

    // Both listeners are detached before the binder drops its own references to the views.
    viewLeftImage1.setOnClickListener(null);
    viewLeftImage1 = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;

    this.target = null;
  }
}
