/*
 * Binds WeidaiWebView's title, web view, progress bar and left_image1 fields, and routes clicks
 * from left_image1 and left_image to onViewClicked. left_image1 is both a field and a click
 * source, so it is looked up once and then cast; left_image is click-only and kept privately.
 * unbind nulls the four fields, detaches both listeners before dropping the view references and
 * clears the target; a second call throws.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class WeidaiWebView_ViewBinding<T extends WeidaiWebView> implements Unbinder {
  protected T target;

  private View viewLeftImage1;

  private View viewLeftImage;

  @UiThread
  public WeidaiWebView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    // The description names both uses so an error message covers either one; the cast that follows
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.left_image1, "field 'left_image1' and method 'onViewClicked'");
    target.left_image1 = Utils.castView(view, R.id.left_image1, "field 'left_image1'", ImageView.class);
    viewLeftImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also required: a layout without left_image fails here even though the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerText = null;
    target.webview = null;
    target.pg1 = null;
    target.left_image1 = null;

    // Detaching first matters because each listener holds the target, so a view that outlived the
    // activity would otherwise keep it reachable.
    viewLeftImage1.setOnClickListener(null);
    viewLeftImage1 = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;

    this.target = null;
  }
}
