/*
 * Binds YouhuijuanFragment's list and its no-data view by id from the source view. unbind nulls
 * both fields and the target, so a second call throws IllegalStateException.
 */
package com.jieli.haigou.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class YouhuijuanFragment_ViewBinding<T extends YouhuijuanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public YouhuijuanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PullLoadMoreRecyclerView.class);
    // The no-data view is bound as a plain View, so its concrete type is not checked here.
    target.lyNoShowView = Utils.findRequiredView(source, R.id.ly_no_show, "field 'lyNoShowView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This throws when unbind is called after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.lyNoShowView = null;

    this.target = null;
  }
}
