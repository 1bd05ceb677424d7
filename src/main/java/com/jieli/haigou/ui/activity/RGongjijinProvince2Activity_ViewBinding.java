/*
 * Binds RGongjijinProvince2Activity's list view and back arrow to its layout and undoes this in
 * unbind. A binding can be cleared only once.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class RGongjijinProvince2Activity_ViewBinding<T extends RGongjijinProvince2Activity> implements Unbinder {
  protected T target;

  private View leftImage;

  @UiThread
  public RGongjijinProvince2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing from the layout or the view is not a
    // RecyclerView.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImage = view;
    // Debounced, so rapid repeated taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;

    leftImage.setOnClickListener(null);
    leftImage = null;

    this.target = null;
  }
}
