/*
 * Connects OrderOldActivity to its layout: the constructor looks up four views by ID into the
 * activity's fields and sets a debounced click listener on the back image that forwards to
 * onViewClicked. It keeps that view so unbind can detach it. unbind nulls the fields, removes the
 * listener and clears target, so it can run only once after the constructor.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class OrderOldActivity_ViewBinding<T extends OrderOldActivity> implements Unbinder {
  protected T target;

  private View viewLeftImage;

  @UiThread
  public OrderOldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", SwipeRefreshLayout.class);
    target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerText = null;
    target.recyclerView = null;
    target.recycle = null;
    target.lyNodata = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;

    this.target = null;
  }
}
