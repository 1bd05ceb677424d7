/*
 * Binds RJingdongActivity's WebView and back arrow to its layout, and undoes this in unbind. A
 * binding can be cleared only once.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class RJingdongActivity_ViewBinding<T extends RJingdongActivity> implements Unbinder {
  protected T target;

  private View leftImage;

  @UiThread
  public RJingdongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing from the layout or the view is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so that onClick(View) can switch on its id.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    leftImage.setOnClickListener(null);
    leftImage = null;

    this.target = null;
  }
}
