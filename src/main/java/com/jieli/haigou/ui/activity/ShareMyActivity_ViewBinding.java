/*
 * Binds ShareMyActivity's web view and title fields and routes back-button clicks to onViewClicked
 * through a debouncing listener. The back view is kept privately so unbind can detach its
 * listener. unbind then nulls the fields and the target, and a repeated call throws.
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
import com.jieli.haigou.view.X5WebView;

public class ShareMyActivity_ViewBinding<T extends ShareMyActivity> implements Unbinder {
  protected T target;

  private View viewLeftImage;

  @UiThread
  public ShareMyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    // A missing id fails here with a message naming onViewClicked, not later at click time.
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

    target.webview = null;
    target.centerText = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;

    this.target = null;
  }
}
