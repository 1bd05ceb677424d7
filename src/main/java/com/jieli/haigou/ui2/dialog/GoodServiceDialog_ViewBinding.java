/*
 * Connects a GoodServiceDialog's views to its fields and click handler, ButterKnife style: the
 * constructor looks up the list view and the back button in the given source view, and unbind
 * later clears what the constructor set.
 */
package com.jieli.haigou.ui2.dialog;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.jieli.haigou.R;

public class GoodServiceDialog_ViewBinding<T extends GoodServiceDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove its click listener; it is set only in the
   * constructor.
   */
  private View viewPluginCallBack;

  /**
   * Must run on the UI thread. It wires recycle, and every click on plugin_call_back calls
   * target.onViewClicked without passing the clicked view.
   */
  @UiThread
  public GoodServiceDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.plugin_call_back, "method 'onViewClicked'");
    viewPluginCallBack = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target is already null; the field and listener
    // are then cleared so the dialog and its views are no longer referenced.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    viewPluginCallBack.setOnClickListener(null);
    viewPluginCallBack = null;
  }
}
