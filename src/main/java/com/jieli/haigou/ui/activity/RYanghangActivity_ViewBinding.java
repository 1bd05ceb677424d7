/*
 * Binds RYanghangActivity's WebView field and routes clicks on the back image to its onClick
 * through a debouncing listener. unbind clears the field and the listener, and a repeated call
 * throws.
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

public class RYanghangActivity_ViewBinding<T extends RYanghangActivity> implements Unbinder {
  protected T target;

  /**
   * The back image is kept only so unbind can remove its listener. The activity has no field for
   * it.
   */
  private View backView;

  @UiThread
  public RYanghangActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);

    View view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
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
    // this.target is nulled at the end of the first call, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    backView.setOnClickListener(null);
    backView = null;


    this.target = null;
  }
}
