/*
 * Connects AddressActivity to its layout. The constructor finds the title, list and empty-state
 * views and assigns them to the activity's fields. It attaches debouncing click listeners to the
 * back and add views, and both listeners forward to onViewClicked, which tells them apart by id.
 * Those two views are kept only so unbind can detach their listeners. unbind nulls the fields and
 * listeners and throws if it is called again.
 */
package com.jieli.haigou.module.mine.address.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View leftImageView;

  private View lyAddView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the field name in its message when the id is missing or has another
    // type.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    leftImageView = view;
    // The debouncing listener drops repeated clicks in quick succession, on top of the activity's
    // own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_add, "method 'onViewClicked'");
    lyAddView = view;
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
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail at the check above.
    this.target = null;

    target.centerText = null;
    target.recycler = null;
    target.lyNodata = null;

    // Removing the listeners stops the kept views from reaching the activity after unbind.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    lyAddView.setOnClickListener(null);
    lyAddView = null;
  }
}
