/*
 * Connects AddressActivity's annotated fields and click handler to its layout. The constructor
 * looks up the three required views by id and writes them into the activity. Clicks on left_image
 * and ly_add are routed to onViewClicked through debouncing listeners. unbind reverses all of this
 * and may run only once.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View leftImageView;

  private View lyAddView;

  @UiThread
  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    leftImageView = view;
    // The debouncing listener ignores a repeat click until the main thread has re-enabled clicks,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_add, "method 'onViewClicked'");
    lyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerText = null;
    target.recycler = null;
    target.lyNodata = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // reach back to the activity.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    lyAddView.setOnClickListener(null);
    lyAddView = null;

    this.target = null;
  }
}
