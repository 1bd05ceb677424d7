/*
 * Connects RGongjijinProvince1Activity to its layout. The constructor looks up the five grid views
 * and the back arrow in the view tree, stores the grids in the activity's fields and wires the
 * arrow to onClick; unbind reverses all of this. After unbind the binding holds no target, and a
 * second unbind throws.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.NoScrollGridView;

public class RGongjijinProvince1Activity_ViewBinding<T extends RGongjijinProvince1Activity> implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View leftImage;

  @UiThread
  public RGongjijinProvince1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in the message, if the id is missing from the layout or
    // the view is not a NoScrollGridView.
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", NoScrollGridView.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", NoScrollGridView.class);
    target.gridview3 = Utils.findRequiredViewAsType(source, R.id.gridview3, "field 'gridview3'", NoScrollGridView.class);
    target.gridview4 = Utils.findRequiredViewAsType(source, R.id.gridview4, "field 'gridview4'", NoScrollGridView.class);
    target.gridview5 = Utils.findRequiredViewAsType(source, R.id.gridview5, "field 'gridview5'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImage = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // onClick, and therefore finish, only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridview1 = null;
    target.gridview2 = null;
    target.gridview3 = null;
    target.gridview4 = null;
    target.gridview5 = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    leftImage.setOnClickListener(null);
    leftImage = null;

    this.target = null;
  }
}
